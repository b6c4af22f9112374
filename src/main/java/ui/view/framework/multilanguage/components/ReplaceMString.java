package ui.view.framework.multilanguage.components;

/**
 * It has a role replace MString with designated strings.
 */
public class ReplaceMString implements MString {

    private final MString source;
    private final String regex;
    private final String replacement;

    /**
     * construct ReplaceMString.
     *
     * @param source  MessageString source
     * @param regex  before the replacement string
     * @param replacement after the replacement string
     */
    public ReplaceMString(MString source, String regex, String replacement) {
        this.source = source;
        this.regex = regex;
        this.replacement = replacement;
    }

    /**
     * @see ui.view.framework.multilanguage.components.MString#getString()
     */
    public String getString() {
        // Runs on each call against the current source text; regex is a regular expression, and $
        // or \ in replacement are special.
        return source.getString().replaceAll(regex, replacement);
    }
}
