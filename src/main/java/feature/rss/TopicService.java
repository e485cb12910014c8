package feature.rss;

import jclient.ClientConfig;
import jclient.ResponseListener;

/**
 * Asks the server for the topics of a subject (a newswire's topics, say) through the subject
 * cache, which answers a subject asked before from its cache.
 */
public class TopicService {
    /** The topics of the subject come to the listener. */
    public void request(ResponseListener listener, String subject) {
        ClientConfig.getInstance().getNewsModule().getSubjectCache().fetchTopic(listener, subject);
    }
}
