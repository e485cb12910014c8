package feature.rss.newswire;

import jclient.ClientConfig;

import trader.common.Slot;
import trader.tab.TabWindow;

/**
 * A tabbed window of newswire pages: when it closes, its configuration is kept and its pages are
 * released first.
 */
public class NewswireWindow extends TabWindow
{
    public NewswireWindow(ClientConfig client, Slot slot)
    {
        super(client, slot);
        addWindowListener(new WindowClosingListener(this));
    }

    static void saveState(NewswireWindow window)
    {
        window.storeConfiguration();
    }

    static void release(NewswireWindow window)
    {
        window.release();
    }
}
