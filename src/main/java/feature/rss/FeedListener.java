package feature.rss;

/**
 * Hears that the items of a news feed changed.
 */
public interface FeedListener
{
  void onChanged();
}
