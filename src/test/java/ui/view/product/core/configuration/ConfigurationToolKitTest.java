/*
 * Checks that ConfigurationToolKit refuses a configuration without imageDir. The test copies the
 * shipped conf/ConfigurationProperty.xml into target/conf-missing and removes imageDir from it. It
 * then points the path system property at the copy and expects UIResourceNotFoundException from
 * getInstance.
 */
package ui.view.product.core.configuration;

import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

import ui.model.framework.UIResourceNotFoundException;

public class ConfigurationToolKitTest {
    private static final String PATH_PROPERTY = ConfigurationProperty.class.getName() + ".ConfigurationPropertyPath";

    /**
     * Restores the path property to conf/ and clears the private static instance field by
     * reflection, so a later getInstance does not reuse a toolkit built from the test's file.
     */
    @After
    public void reset() throws Exception {
        System.setProperty(PATH_PROPERTY, "conf/");
        Field instance = ConfigurationToolKit.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void missingRequiredAttributeFails() throws Exception {
        reset();
        File dir = new File("target/conf-missing/");
        dir.mkdirs();
        File shippedFile = new File("conf/ConfigurationProperty.xml");
        byte[] bytes = new byte[(int) shippedFile.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(shippedFile));
        in.readFully(bytes);
        in.close();
        String shipped = new String(bytes, "UTF-8");
        FileWriter out = new FileWriter(new File(dir, "ConfigurationProperty.xml"));
        // The DTD line is relaxed to #IMPLIED and the attribute value deleted, so the file lacks
        // imageDir without the DTD itself demanding it.
        out.write(shipped.replace("imageDir CDATA #REQUIRED", "imageDir CDATA #IMPLIED")
                .replace("imageDir=\"resources/image/\"", ""));
        out.close();
        System.setProperty(PATH_PROPERTY, dir.getPath() + "/");
        try {
            ConfigurationToolKit.getInstance();
            fail("a configuration without imageDir was accepted");
        } catch (UIResourceNotFoundException expected) {
            // the launcher shows 102-311 for this
        }
    }
}
