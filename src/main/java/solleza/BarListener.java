package solleza;

import java.util.List;

/**
 * Receives the bars of a historical request on the event thread, or the server's refusal.
 */
public interface BarListener {
	void onBars(List bars);

	void onError(String message);
}
