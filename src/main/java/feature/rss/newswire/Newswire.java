package feature.rss.newswire;

import java.util.Set;

import feature.rss.CopyrightInfo;

import jfix.SetParser;

/**
 * A newswire of the news server: its code, its supplier, the symbols of its subjects, and whether
 * the user subscribed it.
 */
public class Newswire implements NewswireHeadline
{
    private final String code;
    private final CopyrightInfo feed;
    private final Set symbols;
    private final boolean subscribed;

    public Newswire(String code, String supplierName, String subjects, boolean subscribed)
    {
        this.code = code;
        this.feed = new CopyrightInfo(null, supplierName, code);
        this.symbols = SetParser.parse(subjects);
        this.subscribed = subscribed;
    }

    public String getName()
    {
        return code;
    }

    public CopyrightInfo getFeed()
    {
        return feed;
    }

    public Set getSymbols()
    {
        return symbols;
    }

    public boolean isSubscribed()
    {
        return subscribed;
    }

    public boolean equals(Object o)
    {
        // Two newswires with the same code are equal even when their suppliers, subjects or
        // subscription flags differ.
        return o instanceof Newswire && code.equals(((Newswire) o).code);
    }

    public int hashCode()
    {
        return code.hashCode();
    }

    public String toString()
    {
        return "Newswire " + code;
    }
}
