package ui.view.product.core.translationlayer.stock;

/**
 * Thrown when a stock cannot be written because it is in use; holds the name of the file concerned.
 */
public class StockAlreadyInUseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String fileName;

    public StockAlreadyInUseException(String fileName, Throwable cause) {
        // Extends Exception directly with no shared base, so each stock error is caught on its
        // own.
        super(fileName, cause);
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
