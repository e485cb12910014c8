package feature.rss;

/**
 * The listener that does nothing.
 */
class NoOpListener implements Listener {
}
