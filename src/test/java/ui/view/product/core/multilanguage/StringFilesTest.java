/*
 * Collects every string id passed as a literal to the listed multilanguage constructors or to
 * setMID under src/main/java. Each id is checked against the StringProperty ids of both
 * String_en.xml and String_fr.xml, and every id missing from either file is reported with its
 * source file name. Comments are blanked first, so calls inside them are not counted.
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

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.junit.Test;

/**
 * Every string id the sources name literally must be in the English and the French string file.
 */
public class StringFilesTest {

    /** Java strings and comments; comments are dropped before the ids are looked for. */
    private static final Pattern CODE = Pattern.compile(
            "\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*'|//[^\\n]*|/\\*.*?\\*/", Pattern.DOTALL);

    /** The calls that look a literal id up in the string file. */
    private static final Pattern ID = Pattern.compile("(?:new\\s+(?:ResourceMString|MLabel|MButton|MCheckBox"
            + "|MRadioButton|MTextArea|MTextField|MMenu)|\\bsetMID)\\s*\\(\\s*\\(?\\s*\"([^\"]*)\"\\s*\\)");

    @Test
    public void everyLiteralIdIsInBothStringFiles() throws Exception {
        Map<String, String> used = new TreeMap<String, String>();
        scan(new File("src/main/java"), used);
        StringBuilder missing = new StringBuilder();
        // Each language is checked against the same id set, so an id missing from both files
        // appears twice in the report.
        for (String lang : new String[] { "en", "fr" }) {
            Set<String> ids = readIds(new File("resources/text/String_" + lang + ".xml"));
            for (Map.Entry<String, String> e : used.entrySet()) {
                if (!ids.contains(e.getKey())) {
                    missing.append("\nString_" + lang + ".xml lacks \"" + e.getKey() + "\" (" + e.getValue() + ")");
                }
            }
        }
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
            StringBuffer code = new StringBuffer();
            Matcher m = CODE.matcher(text);
            while (m.find()) {
                // Matches are found left to right, so a // inside a string stays part of the
                // string. Comments become a single space; literals are copied back quoted, so $
                // and \ in them are not read as group references.
                m.appendReplacement(code, m.group().startsWith("/") ? " " : Matcher.quoteReplacement(m.group()));
            }
            m.appendTail(code);
            // The id search runs on the text with comments removed, so a commented-out new
            // MLabel("x") need not be in the string files.
            Matcher id = ID.matcher(code);
            while (id.find()) {
                used.put(id.group(1), file.getName());
            }
        }
    }

    /**
     * Collects the id attribute of every StringProperty element; an element without one adds the
     * empty string.
     */
    private static Set<String> readIds(File file) throws Exception {
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("StringProperty");
        Set<String> ids = new HashSet<String>();
        for (int i = 0; i < list.getLength(); i++) {
            ids.add(((Element) list.item(i)).getAttribute("id"));
        }
        return ids;
    }
}
