package trader.tab;

import jclient.TabData;

/**
 * The data of a page that follows market data events; released with dispose when the page
 * leaves its window.
 */
public class MdEventListener implements TabData {
    // the page's contract (or other owner) and its view; set by the second constructor
    private Object owner;
    private java.awt.Component view;

    public MdEventListener() {
    }

    /** The data of a page that shows the view for the owner (null for a page of no contract). */
    public MdEventListener(Object owner, java.awt.Component view) {
        this.owner = owner;
        this.view = view;
    }

    public java.awt.Component getView() {
        return view;
    }

    /** A page of this data places no orders. */
    public boolean isTradingPage() {
        return false;
    }

    /** A page of this data does not wait for data of its own. */
    public boolean isPending() {
        return false;
    }

    /** Lets go of the owner and the view. */
    public void dispose() {
        owner = null;
        view = null;
    }

    public void destroy() {
        dispose();
    }
}
