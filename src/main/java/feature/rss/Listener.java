package feature.rss;

/**
 * A listener of the newswire; DEFAULT_LISTENER is the one that does nothing.
 */
public interface Listener {
}
