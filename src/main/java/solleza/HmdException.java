package solleza;

/**
 * A failed check of the historical data of a chart.
 */
public class HmdException extends Exception {
	public HmdException(String message) {
		super(message);
	}
}
