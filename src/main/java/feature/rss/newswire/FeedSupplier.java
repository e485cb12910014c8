package feature.rss.newswire;

import java.util.Set;

import feature.rss.CopyrightInfo;

/**
 * The newswire of the entries of one RSS feed: named after the feed's source, or its supplier.
 */
public class FeedSupplier implements NewswireHeadline
{
    private final CopyrightInfo feed;

    public FeedSupplier(CopyrightInfo feed)
    {
        this.feed = feed;
    }

    public String getName()
    {
        String name = feed.getSourceName() != null ? feed.getSourceName() : feed.getSupplierName();
        // The name falls back from the source name to the supplier name and then to empty, so it
        // is never null.
        return name != null ? name : "";
    }

    public CopyrightInfo getFeed()
    {
        return feed;
    }

    public Set getSymbols()
    {
        return EMPTY_SYMBOLS;
    }

    public boolean equals(Object o)
    {
        return o instanceof FeedSupplier && feed.equals(((FeedSupplier) o).feed);
    }

    public int hashCode()
    {
        return feed.hashCode();
    }

    public String toString()
    {
        return "FeedSupplier " + getName();
    }
}
