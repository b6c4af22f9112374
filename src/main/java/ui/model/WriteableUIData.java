/*
 * Holds a pending default language for a UIData; setDefaultLanguage changes only this copy, and
 * nothing reaches origin until write() passes the held value to origin.write.
 */
package ui.model;

/**
 * The editable copy of UIData; write() stores it.
 */
public class WriteableUIData {
    private final UIData origin;
    private UIData.DefaultLanguageInfo defaultLanguage;

    WriteableUIData(UIData origin, UIData.DefaultLanguageInfo defaultLanguage) {
        this.origin = origin;
        this.defaultLanguage = defaultLanguage;
    }

    public void setDefaultLanguage(UIData.DefaultLanguageInfo language) {
        defaultLanguage = language;
    }

    public void write() {
        origin.write(defaultLanguage);
    }
}
