package feature.rss;

import feature.rss.newswire.NewsContractsSupplier;

/**
 * Which headlines a newswire page takes: every headline of the server about its contracts, and the
 * RSS feeds' headlines from its reference time on (0 takes all). The mode is the page's: pages that
 * follow more than one contract also take the RSS feeds' headlines.
 */
public class NewsFilter {
	private final long referenceTime;
	private final NewsContractsSupplier.Mode mode;

	private NewsFilter(long referenceTime, NewsContractsSupplier.Mode mode) {
		this.referenceTime = referenceTime;
		this.mode = mode;
	}

	public static NewsFilter create(long referenceTime, NewsContractsSupplier.Mode mode) {
		return new NewsFilter(referenceTime, mode);
	}

	public long getReferenceTime() {
		return referenceTime;
	}

	public NewsContractsSupplier.Mode getMode() {
		return mode;
	}

	/** Whether the page takes the headlines of the RSS feeds: any but a one-contract page. */
	public boolean takesFeeds() {
		return mode != null && mode != NewsContractsSupplier.Mode.SINGLE;
	}

	public boolean accepts(NewsItem item) {
		return item.getDate() != null && (item instanceof HeadlineEntry || item.getDate().getTime() >= referenceTime);
	}
}
