package solleza.xml;

/**
 * The error of a failed query or a warning about it.
 */
public class QueryError {
	private final String message;

	public QueryError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return message;
	}

	// a refusal that delayed data can make up for
	private boolean delayedAvailable;

	public QueryError(String message, boolean delayedAvailable) {
		this(message);
		this.delayedAvailable = delayedAvailable;
	}

	/** Whether the query may be asked again for delayed data. */
	public boolean isDelayedAvailable() {
		return delayedAvailable;
	}
}
