package feature.rss;

import belvalio.NewswirePageContent;

/**
 * Shows a newswire page once its content is ready.
 */
interface PageLoadCallback extends RatiosListener {
    void showContent(NewswirePageContent content);

    default void contentReady(NewswirePageContent content) {
        showContent(content);
    }
}
