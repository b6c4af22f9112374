/*
 * Scans every .java file under src/main/java for new ResourcePosition calls with a single string
 * literal. Each such id is checked against the id attributes of the Position elements in
 * resources/text/Position.xml. The failure message lists each missing id with the file it came
 * from.
 */
package ui.view.product.core.multilanguage;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every id the sources pass literally to new ResourcePosition must be in the position file; a
 * missing one puts its component at (-3000,-3000) with no size.
 */
public class PositionFileTest {

    /**
     * Matches only a lone literal argument: ids built from variables or concatenation are not
     * seen, and a literal containing a quote does not match.
     */
    private static final Pattern ID = Pattern.compile("new\\s+ResourcePosition\\s*\\(\\s*\"([^\"]*)\"\\s*\\)");

    @Test
    public void everyLiteralIdHasAPosition() throws Exception {
        Map<String, String> used = new TreeMap<String, String>();
        scan(new File("src/main/java"), used);
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("resources/text/Position.xml")).getElementsByTagName("Position");
        Set<String> ids = new HashSet<String>();
        for (int i = 0; i < list.getLength(); i++) {
            ids.add(((Element) list.item(i)).getAttribute("id"));
        }
        StringBuilder missing = new StringBuilder();
        for (Map.Entry<String, String> e : used.entrySet()) {
            if (!ids.contains(e.getKey())) {
                missing.append("\nPosition.xml lacks \"" + e.getKey() + "\" (" + e.getValue() + ")");
            }
        }
        // Guards against a wrong working directory or a changed call form, where finding no ids
        // would leave missing empty and the test would pass.
        assertTrue("no ids found in the sources", used.size() > 0);
        assertTrue(missing.toString(), missing.length() == 0);
    }

    private static void scan(File file, Map<String, String> used) throws Exception {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                scan(child, used);
            }
        } else if (file.getName().endsWith(".java")) {
            Scanner in = new Scanner(file, "UTF-8");
            String text = in.useDelimiter("\\A").hasNext() ? in.next() : "";
            in.close();
            Matcher m = ID.matcher(text);
            while (m.find()) {
                // The TreeMap keeps the report sorted by id; an id used in several files keeps
                // only the last file name scanned.
                used.put(m.group(1), file.getName());
            }
        }
    }
}
