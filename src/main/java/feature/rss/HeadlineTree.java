package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import feature.rss.newswire.NewswireHeadline;

/**
 * The newswires that the user can read, as the news service lists them.
 */
public class HeadlineTree {
    private final List headlines = new ArrayList();

    /** Replaces the newswires. */
    public synchronized void setHeadlines(Collection newswires) {
        headlines.clear();
        headlines.addAll(newswires);
    }

    public synchronized boolean hasHeadlines() {
        return !headlines.isEmpty();
    }

    /** The newswires (NewswireHeadlines). */
    public synchronized List getHeadlines() {
        return new ArrayList(headlines);
    }

    /** The newswires, as topics of the news settings. */
    public List getTopics() {
        return getHeadlines();
    }

    /** The newswire of the code, or null. */
    public synchronized NewswireHeadline findHeadline(String code) {
        for (Iterator i = headlines.iterator(); i.hasNext();) {
            NewswireHeadline headline = (NewswireHeadline) i.next();
            if (code.equals(headline.getCode())) {
                return headline;
            }
        }
        return null;
    }

    /** The newswire of the code, or null (findHeadline). */
    public NewswireHeadline find(String code) {
        return findHeadline(code);
    }

    /** The newswire of the code, or null (findHeadline). */
    public NewswireHeadline get(String code) {
        return findHeadline(code);
    }
}
