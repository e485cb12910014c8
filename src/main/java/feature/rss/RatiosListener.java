package feature.rss;

import belvalio.NewswirePageContent;

/**
 * Told when the content of a newswire page is ready.
 */
public interface RatiosListener {
    void contentReady(NewswirePageContent content);
}
