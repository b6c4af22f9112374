package ui.view.product.core.translationlayer.stock;

/**
 * Thrown when a resource file cannot be saved; holds the name of the file concerned.
 */
public class ResourceSaveErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String fileName;

    public ResourceSaveErrorException(String fileName, Throwable cause) {
        // The file name doubles as the message; getFileName returns the same string.
        super(fileName, cause);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
