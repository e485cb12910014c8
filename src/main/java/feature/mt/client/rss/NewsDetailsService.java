package feature.mt.client.rss;

import feature.mt.shared.RequestException;
import feature.mt.shared.reuters.NewsEvent;

import jclient.ClientConfig;

/**
 * Asks the news server for the text of a story; the answer comes back to the listener.
 */
public class NewsDetailsService {
    /** Sends the request; a request without a story or while not connected is not sent. */
    public void request(NewsEvent event, NewsDetailsListener listener) throws RequestException {
        ClientConfig config = ClientConfig.getInstance();
        if (event == null) {
            throw new RequestException("No story to ask for");
        }
        if (!config.isConnected()) {
            throw new RequestException("Not connected to the news server");
        }
        config.requestNewsStory(event.getId(), listener);
    }
}
