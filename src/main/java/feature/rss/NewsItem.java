package feature.rss;

import java.util.Date;

/**
 * One news item of a newswire: its headline text and date, once loaded.
 */
public interface NewsItem extends IEventEntry {
    /** True for a row that stands for an item still to come, which shows nothing and opens nothing. */
    boolean isPlaceholder();

    /** True once the item's content is there. */
    boolean isLoaded();

    Date getDate();

    /** The headline text, or the story's text for a loaded story. */
    String getText();

    /** True for text that is HTML already. */
    boolean isFormatted();

    /** True for text that holds markup. */
    boolean hasMarkup();

    /** True for a paid story, which is emphasized. */
    boolean isHighlighted();

    /** The address of the story. */
    String getUri();

    NewsSource getSource();

    /** Loads the content if needed, then runs the task. */
    void load(Runnable task);
}
