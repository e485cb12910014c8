package feature.rss;

/**
 * Hears the progress of the RSS refresh: each feed read, and the status text of a finished refresh.
 */
public interface RefreshStatusListener {
	void onProgress(int refreshState, int newArticles, String description);

	void onStatus(String status);
}
