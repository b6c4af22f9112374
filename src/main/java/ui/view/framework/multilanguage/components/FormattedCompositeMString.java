package ui.view.framework.multilanguage.components;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * This class is translated by the MessageFormat the String which contains a numeral of other MString.
 */
public class FormattedCompositeMString implements MString, Serializable {

    /**
     * serialVersionUID.
     */
    static final long serialVersionUID = 2040452378318240533L;

    private static final String ESCAPE_SEQUENCE = "xrx_apos;";

    private MString pattern;
    private MString[] contents;

    /**
     * FormattedCompositeMString.
     * 
     * @param pattern the pattern of MessageFormatter
     * @param contents the container of contents of MString
     */
    public FormattedCompositeMString(MString pattern, MString[] contents) {
        if (pattern == null) {
            throw new IllegalArgumentException("pattern is null.");
        }
        if (contents == null) {
            throw new IllegalArgumentException("contents is null.");
        }
        if (contents.length <= 0) {
            throw new IllegalArgumentException("contents length is zero.");
        }
        this.pattern = pattern;
        this.contents = contents;
    }

    /**
     * FormattedCompositeMString.
     * 
     * @param patternAsString the pattern of MessageFormatter
     * @param contents the container of contents of MString
     */
    public FormattedCompositeMString(String patternAsString, MString[] contents) {
        this(new FixMString(patternAsString), contents);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MString#getString()
     */
    public String getString() {
        assert contents.length > 0 : "contents length is zero.";

        String patternString = pattern.getString();
        // MessageFormatter is used the quotation as escape sequence.
        patternString = patternString.replaceAll("'", "''");
        // After doubling, xrx_apos; becomes a single quote that MessageFormat treats as quoting.
        // E.g. "It's xrx_apos;{0}xrx_apos; {0}" becomes "It''s '{0}' {0}", formatted with "ten" as
        // "It's {0} ten".
        patternString = patternString.replaceAll(ESCAPE_SEQUENCE, "'");

        String[] contentStrings = new String[contents.length];
        // Contents are evaluated on every call rather than at construction.
        for (int i = 0; i < contents.length; i++) {
            contentStrings[i] = contents[i].getString();
        }

        try {
            // A placeholder past the last content, such as {2} with two contents, is printed as
            // "{2}"; extra contents are ignored.
            return MessageFormat.format(patternString, (Object[]) contentStrings);
        } catch (IllegalArgumentException e) {
            // Malformed patterns, such as an unmatched brace, are rethrown with the raw pattern
            // and the content count.
            throw new IllegalFormatException("pattern:" + pattern.getString() + " number of contents:"
                    + contents.length, e);
        }

    }

    /**
     * toString. Returns the formatted string.
     * 
     * @return String
     */
    public String toString() {

        return getString();
    }
}
