package trader.tab;

import jclient.TabData;

/**
 * The data of a page that follows market data events; released with dispose when the page
 * leaves its window.
 */
public abstract class MdEventListener implements TabData {
    public abstract void dispose();
}
