package jclient;

/**
 * A single callback for objects whose contents can be refreshed.
 */
public interface Refreshable {
    void refresh();
}
