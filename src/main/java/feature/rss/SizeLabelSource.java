package feature.rss;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sun.syndication.feed.synd.SyndEntryImpl;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.io.SyndFeedInput;
import com.sun.syndication.io.XmlReader;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * Reads RSS feeds: fetches a feed link's address, parses it, counts its new articles for the
 * refresh status and hands the articles to the news service on the event thread.
 */
public class SizeLabelSource {
	private final RefreshStatusProvider status;

	public SizeLabelSource(RefreshStatusProvider status) {
		this.status = status;
	}

	/** Reads the feed of the link; an inactive feed is not read. */
	public void fetch(FeedLink link) throws FeedException {
		String url = link.getRefreshUrl();
		if (url == null) {
			return;
		}
		SyndFeed feed;
		try {
			XmlReader reader = new XmlReader(new URL(url));
			try {
				feed = new SyndFeedInput().build(reader);
			}
			finally {
				reader.close();
			}
		}
		catch (Exception e) {
			StringUtils.logWarning("RSS: cannot read " + url + ": " + e);
			throw new FeedException("Cannot read " + url, e);
		}
		CopyrightInfo info = link.parseFeedInfo(feed);
		final NewsService service = ClientConfig.getInstance().getNewsService();
		List known = service.getArticles();
		final List<NewsEntry> entries = new ArrayList<NewsEntry>();
		int fresh = 0;
		for (Iterator i = feed.getEntries().iterator(); i.hasNext();) {
			SyndEntryImpl article = (SyndEntryImpl) i.next();
			if (article.getDescription() == null || article.getTitle() == null) {
				StringUtils.log("RSS: article without title or description left out: " + article.getLink());
				continue;
			}
			NewsEntry entry = NewsEntry.fromFeedEntry(info, article);
			if (entry != null) {
				entry.registerEntry(link.getTag());
				entries.add(entry);
				fresh += known.contains(entry) ? 0 : 1;
			}
		}
		status.addArticleCount(link.getTag(), fresh);
		status.onFeedFetched(1, fresh, link);
		StringUtils.invokeLater(new Runnable() {
			public void run() {
				service.addArticles(entries);
			}
		});
	}
}
