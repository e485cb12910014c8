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
}
