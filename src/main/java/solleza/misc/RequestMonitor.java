package solleza.misc;

/**
 * Watches the requests of a client of the historical data server.
 */
public interface RequestMonitor {
	void onRequestSent(String requestId);

	void onRequestDone(String requestId);
}
