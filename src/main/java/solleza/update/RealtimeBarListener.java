package solleza.update;

import solleza.data.Bar;

/**
 * Receives the real-time bars of a subscription on the event thread, or its end.
 */
public interface RealtimeBarListener {
	void onRealtimeBar(Bar bar);

	void onRealtimeError(String message);
}
