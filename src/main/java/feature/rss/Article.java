package feature.rss;

/**
 * A news article: an item with a summary.
 */
public interface Article extends NewsItem {
    String getSummary();
}
