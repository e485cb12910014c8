package feature.rss;

/**
 * Loads the content of a news entry; the listener hears where it is.
 */
public interface ContentLoader {
	void load(ContentStatusListener listener);
}
