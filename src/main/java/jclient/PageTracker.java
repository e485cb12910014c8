package jclient;

/**
 * Knows the current page: the data of the tab selected last.
 */
public class PageTracker {

    private volatile TabData current;

    public TabData getCurrent() {
        return current;
    }

    public void setCurrent(TabData current) {
        this.current = current;
    }
}
