package ui.view.framework.xml;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser error handler that rethrows every warning and error, so any problem aborts the parse.
 */
public class ExceptionThrowErrorHandler implements ErrorHandler {

    /**
     * Even warnings abort: the parse stops at the first issue, and nothing after it is reported.
     */
    public void warning(SAXParseException exception) throws SAXException {
        throw exception;
    }

    /**
     * Recoverable errors, such as validation failures, also end the parse here.
     */
    public void error(SAXParseException exception) throws SAXException {
        throw exception;
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        throw exception;
    }
}
