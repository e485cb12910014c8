package feature.mt.client.rss;

import feature.mt.shared.reuters.NewsDetail;
import feature.mt.shared.reuters.NewsDetails;

/**
 * A details listener that the details queue also tells of errors and of details it passes on.
 */
public interface NewsDetailsCallback extends NewsDetailsListener {
    default void onError(String message) {
        onFailure(message);
    }

    /** Details passed on: the service delivers whole stories (NewsDetails). */
    default void onDetails(NewsDetail detail) {
        onDetails(detail instanceof NewsDetails ? (NewsDetails) detail
                : new NewsDetails(detail.getEventId(), detail.getText()));
    }
}
