package feature.adjustments;

/**
 * A history response that could not be read or that the server refused.
 */
public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
