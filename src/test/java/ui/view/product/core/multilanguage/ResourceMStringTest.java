package ui.view.product.core.multilanguage;

import org.junit.Test;

import ui.view.product.core.configuration.ConfigurationException;

public class ResourceMStringTest {

    private static final String MISSING_ID = "ResourceMStringTest_noSuchId";

    @Test(expected = ConfigurationException.class)
    public void missingIdHasNoText() {
        new ResourceMString(MISSING_ID).getString();
    }

    @Test(expected = ConfigurationException.class)
    public void missingIdHasNoFont() {
        new ResourceMString(MISSING_ID).getMFont();
    }
}
