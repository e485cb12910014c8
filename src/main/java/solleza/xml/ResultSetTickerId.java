package solleza.xml;

/**
 * The answer that names the ticker id the server gave a streaming request.
 */
public class ResultSetTickerId {
	private final int tickerId;

	public ResultSetTickerId(int tickerId) {
		this.tickerId = tickerId;
	}
}
