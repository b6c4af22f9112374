package ui.view.framework.xml;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExceptionThrowErrorHandlerTest {

    @Test
    public void evenAWarningAbortsTheParse() {
        SAXParseException warning = new SAXParseException("warning", null);
        try {
            new ExceptionThrowErrorHandler().warning(warning);
            fail("the warning was not rethrown");
        } catch (SAXException e) {
            assertSame(warning, e);
        }
    }
}
