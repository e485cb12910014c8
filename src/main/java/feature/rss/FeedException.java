package feature.rss;

/**
 * A news feed could not be read or parsed.
 */
public class FeedException extends Exception {
	public FeedException(String message, Throwable cause) {
		super(message, cause);
	}
}
