package feature.rss;

import java.util.Date;

import feature.rss.newswire.NewswireHeadline;

import jclient.ClientConfig;

/**
 * A headline of the news server: a story of one of the session's newswires, by its id. A paid story
 * is highlighted and its text is asked from the server; the others have the address of their page,
 * as their URI and as the source that their content path reports.
 */
public class HeadlineEntry extends NewsEntry {
    private final String articleId;
    private final boolean paid;

    public HeadlineEntry(String articleId, String link, String title, Date time, NewswireHeadline newswire, boolean paid) {
        super(link != null ? link : "", title, null, link, time, newswire);
        this.articleId = articleId;
        this.paid = paid;
    }

    /**
     * The headline of the newswire with the code: the session's newswire of that code, or a newswire
     * named by the code when the session does not list it.
     */
    public static HeadlineEntry create(String articleId, String provider, Date time, String title, boolean paid, String link) {
        NewswireHeadline newswire = ClientConfig.getInstance().getNewsModule().getHeadlineTree().findHeadline(provider);
        if (newswire == null) {
            newswire = NewswireHeadline.create(provider, null);
        }
        return new HeadlineEntry(articleId, link, title, time, newswire, paid);
    }

    @Override
    public boolean isHighlighted() {
        return paid;
    }

    @Override
    public String getEventId() {
        return articleId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HeadlineEntry ? articleId.equals(((HeadlineEntry) o).articleId) : super.equals(o);
    }

    @Override
    public int hashCode() {
        return articleId.hashCode();
    }
}
