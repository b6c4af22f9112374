package ui.view.product.core.configuration;

/**
 * Thrown when a configuration or resource file cannot be read or is malformed.
 */
public class ConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so it rises through callers that do not declare it, such as ResourceMString.
     */
    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }
}
