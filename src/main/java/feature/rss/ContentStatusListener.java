package feature.rss;

/**
 * Told where the content of a news entry is: its source and the address of its content.
 */
public interface ContentStatusListener {
	void onStatusChanged(String source, String contentUrl);
}
