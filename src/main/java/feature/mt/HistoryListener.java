package feature.mt;

import feature.mt.shared.history.History;

/**
 * Receives the order, fill and trade history asked for, or why it did not come.
 */
public interface HistoryListener {
	/** The history received so far. */
	History getHistory();

	void onHistory(History history);

	void onError(String message);

	void onTimeout(String message);
}
