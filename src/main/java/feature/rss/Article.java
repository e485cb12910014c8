package feature.rss;

import java.util.Collection;

import jutils.AddResult;
import jutils.OwnerLock;

/**
 * A news article: an item with a summary, read from a feed and kept with the feeds (FeedTags) that
 * brought it.
 */
public interface Article extends NewsItem {
    /** The summary of the article: its description. */
    default String getSummary() {
        return getDescription();
    }

    /** The text shown before the headline when the table shows previews; null for none. */
    default String getPreview() {
        return null;
    }

    OwnerLock getOwnerLock();

    /** The feeds (FeedTags) that brought the article. */
    Collection getRelatedEntries();

    /** Notes that the feed brought the article. */
    AddResult registerEntry(FeedTag tag);

    /** Tells the listener where the article's content is (its source and content address), loading it first if needed. */
    void loadContent(ContentStatusListener onStatusChanged);
}
