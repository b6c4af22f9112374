package ui.model.framework;

/**
 * A UI setting file cannot be read.
 */
public class UISettingFileNotFoundException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Only a cause is taken; the message is its toString(), or null.
     */
    public UISettingFileNotFoundException(Throwable cause) {
        super(cause);
    }
}
