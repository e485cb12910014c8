package feature.rss;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import belvalio.ArLinkPattern;
import belvalio.LinkPattern;
import belvalio.NewsSettings;
import belvalio.RefreshInterval;

import jclient.ClientConfig;

import twslaunch.belvalio.IniSettings;

/**
 * Reads the RSS feeds of the news settings on their period (the RSS refresh interval), in the
 * background: every feed link of the link patterns is pulled in turn, and the refresh status tells
 * its listeners how the refresh went. Without patterns in the settings, the ini file's [News]
 * section may name one feed address (RssFeed, with RssSupplier).
 */
public class FeedRefresher {
	private static final String SECTION = "News";

	private final RefreshStatusProvider status = new RefreshStatusProvider();
	private final SizeLabelSource fetcher = new SizeLabelSource(status);
	private ScheduledExecutorService timer;

	public RefreshStatusProvider getStatusProvider() {
		return status;
	}

	/** Starts reading the feeds now and on every period; a refresher that runs keeps running. */
	public synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "RSS refresh");
			t.setDaemon(true);
			return t;
		});
		timer.scheduleWithFixedDelay(this::refresh, 0, getInterval(), TimeUnit.MILLISECONDS);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.shutdownNow();
			timer = null;
		}
	}

	private static long getInterval() {
		RefreshInterval interval = settings().getRssRefreshInterval();
		int millis = interval != null ? interval.getMillis() : RefreshInterval.RSS_DEFAULT_INTERVAL.getMillis();
		return Math.max(1000, millis);
	}

	private static NewsSettings settings() {
		return ClientConfig.getInstance().getSettings().getNewsSettings();
	}

	/** Reads every feed once; a refresh stopped on the way is reported as aborted. */
	public void refresh() {
		FeedLinkList links = getLinks();
		if (links.isEmpty()) {
			return;
		}
		status.clearCounts();
		for (Iterator<FeedLink> i = links.iterator(); i.hasNext();) {
			if (Thread.currentThread().isInterrupted()) {
				status.abortRefresh();
				return;
			}
			i.next().refresh(fetcher);
		}
		status.completeRefresh();
	}

	/** The links of the settings' patterns and feeds (or of the ini file's feed). */
	public FeedLinkList getLinks() {
		List<LinkPattern> patterns = new ArrayList<LinkPattern>();
		List<FeedTag> feeds = new ArrayList<FeedTag>();
		ArLinkPattern saved = settings().getArLinkPattern();
		if (saved != null) {
			patterns.addAll(java.util.Arrays.asList(saved.getPatterns()));
			feeds.addAll(java.util.Arrays.asList(saved.getFeeds()));
		}
		if (patterns.isEmpty()) {
			IniSettings ini = new IniSettings();
			ini.load(IniSettings.defaultFile());
			String url = ini.getString(SECTION, "RssFeed", "");
			if (url.length() > 0) {
				patterns.add(new LinkPattern(url, ini.getString(SECTION, "RssSupplier", url)));
			}
		}
		FeedLinkList links = new FeedLinkList();
		for (LinkPattern pattern : patterns) {
			if (pattern.hasFeeds()) {
				links.addAll(FeedLink.createLinks(pattern, feeds.toArray(new FeedTag[feeds.size()])));
			}
			else {
				links.add(pattern.createLink(new FeedTag("", pattern.getSupplierName())));
			}
		}
		return links;
	}
}
