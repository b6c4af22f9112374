package ui.model.framework;

/**
 * A stored file that could not be read; names the file.
 */
public class ModelFileResourceException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String fileName;

    /**
     * Extends Exception, not ModelException, so model handlers miss it.
     */
    public ModelFileResourceException(String fileName, Throwable cause) {
        // The file name doubles as the message, so a logged trace shows which file failed.
        super(fileName, cause);
        this.fileName = fileName;
    }

    /**
     * @return the name of the file that could not be read
     */
    public String getFileName() {
        return fileName;
    }
}
