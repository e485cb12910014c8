package feature.rss;

/**
 * The source that a news item comes from.
 */
public interface NewsSource {
    String getName();

    /** The name shown to the user. */
    String getDisplayName();
}
