package feature.rss;
import jutils.OwnerLock;
import jutils.AddResult;
import java.util.Collections;
import java.util.Collection;

import java.util.Date;

/**
 * The empty article: never loaded, and it has nothing to load.
 */
class NullArticle implements Article {
    public boolean isLoaded() {
        return false;
    }

    public Date getDate() {
        return null;
    }

    public String getText() {
        return "";
    }

    public boolean isFormatted() {
        return false;
    }

    public boolean hasMarkup() {
        return false;
    }

    public boolean isHighlighted() {
        return false;
    }

    public String getUri() {
        return "";
    }

    public NewsSource getSource() {
        return null;
    }

    /**
     * The task is never run, so no caller hears back from a load.
     */
    public void load(Runnable task) {
    }

    /** The empty article has no content to tell of. */
    public void loadContent(ContentStatusListener onStatusChanged) {
    }

    public String getSummary() {
        return "";
    }


    public boolean isPlaceholder() {
        return true;
    }

    /** The empty article has nothing to open. */
    public void onClick(java.awt.event.MouseEvent event, feature.rss.newswire.NewswireTableModel tableModel, IEventEntry.Column column) {
    }

    /**
     * Each empty article owns one lock, made with it.
     */
    private final OwnerLock ownerLock = new OwnerLock(this);

    public Date getPublishedDate() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    /**
     * The shared default rather than null, unlike the dates and the source.
     */
    public CopyrightInfo getCopyrightInfo() {
        return CopyrightInfo.DEFAULT;
    }

    public OwnerLock getOwnerLock() {
        return ownerLock;
    }

    /** No feed brought the empty article. */
    public Collection getRelatedEntries() {
        return Collections.EMPTY_LIST;
    }

    /**
     * The tag is ignored: getRelatedEntries stays empty and every call reports NO_CHANGE.
     */
    public AddResult registerEntry(FeedTag tag) {
        return AddResult.NO_CHANGE;
    }
}
