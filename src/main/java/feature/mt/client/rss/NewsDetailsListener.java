package feature.mt.client.rss;

import feature.mt.shared.reuters.NewsDetails;

/**
 * Receives the answer to a request for a story's details.
 */
public interface NewsDetailsListener {
    void onFailure(String message);

    void onDetails(NewsDetails details);
}
