package feature.rss;

/**
 * The source that a news item comes from.
 */
public interface NewsSource {
    String getName();

    /** The name shown to the user. */
    String getDisplayName();


    /** The short name shown in the source column. */
    String getShortName();

    /** The full description of the source; empty for none. */
    String getDescription();
}
