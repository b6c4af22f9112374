package ui.model.framework;

/**
 * The paper size does not suit the tray; the type tells which limit was broken.
 */
public class WrongPaperSizeException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int type;

    /**
     * type is stored with no range check; getType returns it unchanged.
     */
    public WrongPaperSizeException(String message, int type) {
        super(message);
        this.type = type;
    }

    /**
     * @return which limit the size broke
     */
    public int getType() {
        return type;
    }
}
