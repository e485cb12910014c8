package feature.rss;

/**
 * One pull of the RSS feeds' refresh: it reads its feed through the fetcher.
 */
public interface PermissionCheckTask {
	void refresh(SizeLabelSource fetcher);

	/** What the pull does, for the refresh status. */
	String describe();
}
