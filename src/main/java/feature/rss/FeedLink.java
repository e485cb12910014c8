package feature.rss;

import com.sun.syndication.feed.synd.SyndFeed;

import belvalio.LinkPattern;

/**
 * Pairs one link pattern with one feed tag. The URL comes from the pattern and the active flag
 * from the tag.
 */
public class FeedLink implements PermissionCheckTask {

	private static final int REFRESH_INTERVAL_MS = 1000 * 60;
	/**
	 * Shared by all feed links, so each logged count covers requests from every link.
	 */
	private static final RequestRateLimiter rateLimiter = new RequestRateLimiter();

	private final LinkPattern pattern;
	private final FeedTag tag;

	public FeedTag getTag() {
		return this.tag;
	}

	public boolean isRefreshable() {
		return false;
	}

	public String getUrl() {
		return this.pattern.getUrl();
	}

	public CopyrightInfo parseFeedInfo(SyndFeed feed) {
		return this.pattern.parseCopyright(feed);
	}

	public FeedLink(LinkPattern pattern, FeedTag tag) {
		this.pattern = pattern;
		this.tag = tag;
	}

	/**
	 * Returns url that can be used for refreshing.
	 *
	 * @return Refresh url or null if the tag is not active.
	 */
	public String getRefreshUrl() {
		return this.tag.isActive() ? buildUrl() : null;
	}

	public String buildUrl() {
		return this.pattern.buildUrl(this.tag);
	}

	@Override
	public String toString() {
		return "FeedLink pattern [" + this.pattern + "], tag [" + this.tag + "]";
	}

	/**
	 * Creates links of a single pattern for the given tags.
	 */
	public static FeedLinkList createLinks(LinkPattern pattern, FeedTag[] tags) {
		return createLinksForPatterns(new LinkPattern[] { pattern }, tags);
	}

	/**
	 * Creates list of links for every pattern and every active tag.
	 *
	 * @param patterns
	 * @param tags
	 */
	public static FeedLinkList createLinksForPatterns(LinkPattern[] patterns, FeedTag[] tags) {
		final FeedLinkList res = new FeedLinkList();
		// Inactive tags yield no links. The outer loop is over tags, so 2 active tags and 3
		// patterns give 6 links, grouped by tag.
		for (int tagIx = 0; tagIx < tags.length; ++tagIx) {
			if (!tags[tagIx].isActive()) {
				continue;
			}
			for (int patternIx = 0; patternIx < patterns.length; ++patternIx) {
				res.add(patterns[patternIx].createLink(tags[tagIx]));
			}
		}
		return res;
	}

	/**
	 * Does a single pull to RSS feed
	 */
	@Override
	public void refresh(SizeLabelSource sizeLabelSource) {
		// A FeedException ends the pull quietly and skips recording, so only fetches that return
		// normally are counted. An inactive tag neither fetches nor counts.
		try {
			if (this.tag.isActive()) {
				sizeLabelSource.fetch(this);
				RequestRateLimiter.recordRequest(rateLimiter);
			}
		}
		catch (FeedException e) {
		}
	}

	@Override
	public String describe() {
		return "Refreshing " + this.tag.getName() + " on " + getUrl();
	}
}
