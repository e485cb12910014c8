package feature.rss;

import java.util.Date;

/**
 * One news item of a newswire: its headline, date, source and the address of its story.
 */
public interface NewsItem extends IEventEntry {
    /** True for a row that stands for an item still to come, which shows nothing and opens nothing. */
    default boolean isPlaceholder() {
        return false;
    }

    /** True once the item's content is there. */
    default boolean isLoaded() {
        return true;
    }

    Date getPublishedDate();

    default Date getDate() {
        return getPublishedDate();
    }

    /** The headline. */
    String getTitle();

    /** The text shown for the item: its headline. */
    default String getText() {
        return getTitle();
    }

    String getDescription();

    /** True for text that is HTML already. */
    default boolean isFormatted() {
        return false;
    }

    /** True for text that holds markup. */
    default boolean hasMarkup() {
        return false;
    }

    /** True for text without HTML or markup. */
    default boolean isPlainText() {
        return !isFormatted() && !hasMarkup();
    }

    /** True for a paid story, which is emphasized and read in the Newsread window. */
    default boolean isHighlighted() {
        return false;
    }

    /** True for an item that shows something: any but a placeholder. */
    default boolean hasContent() {
        return !isPlaceholder();
    }

    /** The id of the story on the news server; null for an item without one. */
    default String getEventId() {
        return null;
    }

    /** The address of the story. */
    String getUri();

    CopyrightInfo getCopyrightInfo();

    NewsSource getSource();

    /** Loads the content if needed, then runs the task; an item that holds its content runs it at once. */
    default void load(Runnable task) {
        task.run();
    }


    /** The title (getTitle), under the short name the customer panel uses. */
    default String b()
    {
        return getTitle();
    }
}
