package feature.rss.newswire;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import feature.rss.browser.BrowserHost;

/**
 * A property of the session changed: a new news font goes to the panel's table, any other change
 * shows the panel's title again.
 */
class ClientPropertyListener implements PropertyChangeListener
{
    /** The name of the news font's property. */
    static final String NEWS_FONT = "NewsFont";

    final NewswireBrowserPanel owner;
    final BrowserHost host;

    ClientPropertyListener(NewswireBrowserPanel owner, BrowserHost host)
    {
        this.owner = owner;
        this.host = host;
    }

    public void propertyChange(PropertyChangeEvent event)
    {
        if (NEWS_FONT.equals(event.getPropertyName()))
        {
            owner.onFontChanged((Font) event.getNewValue());
        }
        else
        {
            owner.refreshTitle();
        }
    }
}
