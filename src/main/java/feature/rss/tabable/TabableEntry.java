package feature.rss.tabable;

import java.util.List;

/**
 * An entry of a list of news tabs: the tab, and the entries under it.
 */
public abstract class TabableEntry
{
    private final TabableWindow tab;

    protected TabableEntry(TabableWindow tab)
    {
        this.tab = tab;
    }

    public TabableWindow getTab()
    {
        return tab;
    }

    /** The entries under this one; null for none. */
    public abstract List getChildren();

    public String toString()
    {
        return tab.getTabName();
    }
}
