package feature.rss.newswire;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import feature.rss.CopyrightInfo;
import feature.rss.NewsSource;

/**
 * A newswire: a news source whose headlines a newswire page can show, known by its name (code),
 * with the symbols of the subjects (topics) it offers and the supplier's copyright information.
 */
public interface NewswireHeadline extends NewsSource
{
    /** The set of a newswire without subjects. */
    Set EMPTY_SYMBOLS = Collections.EMPTY_SET;

    /** The supplier of entries that come from no newswire, such as the system rows of a page. */
    NewswireHeadline DEFAULT = new FeedSupplier(CopyrightInfo.DEFAULT);

    /** The newswire of a "CODE:SUBJECT,SUBJECT" spec of the news server, with its supplier's information. */
    static NewswireHeadline create(String spec, CopyrightInfo feed)
    {
        SampleNewsSource source = new SampleNewsSource(spec, null);
        SampleNewsSource.assignFeed(source, feed);
        return source;
    }

    /** The supplier's copyright information; null when none is known. */
    CopyrightInfo getFeed();

    /** The symbols of the subjects the newswire offers. */
    Set getSymbols();

    /** The source's code, which keys its subjects and contracts: its name. */
    default String getCode()
    {
        return getName();
    }

    /** The subjects the newswire offers, comma-separated; empty when it has none. */
    default String getSubjects()
    {
        StringBuilder sb = new StringBuilder();
        for (Iterator i = getSymbols().iterator(); i.hasNext();)
        {
            sb.append(sb.length() > 0 ? "," : "").append(i.next());
        }
        return sb.toString();
    }

    default boolean isEnabled()
    {
        return true;
    }

    /** Whether the user subscribed the newswire (a subscription page offers it otherwise). */
    default boolean isSubscribed()
    {
        return true;
    }

    /** The code under which the subscription pages know the newswire: its code. */
    default String getServiceCode()
    {
        return getCode();
    }

    /** The subject of the topic request that lists the newswire's topics: its code. */
    default String getTopicQuery()
    {
        return getCode();
    }

    default CopyrightInfo getCopyrightInfo()
    {
        return getFeed() != null ? getFeed() : CopyrightInfo.DEFAULT;
    }

    default String getSupplierName()
    {
        return getCopyrightInfo().getSupplierName();
    }

    /** The source of the newswire's entries: the newswire. */
    default NewsSource getSource()
    {
        return this;
    }

    default String getDisplayName()
    {
        return getSupplierName() != null ? getSupplierName() : getName();
    }

    default String getShortName()
    {
        return getName();
    }

    default String getDescription()
    {
        return getSupplierName() != null ? getSupplierName() : "";
    }
}
