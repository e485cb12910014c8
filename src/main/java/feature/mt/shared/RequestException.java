package feature.mt.shared;

/**
 * A request to the news server could not be sent.
 */
public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
