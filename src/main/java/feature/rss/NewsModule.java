package feature.rss;

import java.util.Collection;


import jclient.ClientConfig;
import jclient.prodchooser.SubjectCache;

/**
 * The news part of the session: the newswires the server lists at log-on, the cache of news
 * subjects, and the reading of the RSS feeds, which starts with the first log-on. Newsread windows
 * saved by a session without trading open again at the first log-on.
 */
public class NewsModule {
    private final SubjectCache subjectCache = new SubjectCache();
    private final FeedRefresher feedRefresher = new FeedRefresher();
    private boolean restored;

    public SubjectCache getSubjectCache() {
        return subjectCache;
    }

    /** The newswires of the news settings. */
    public HeadlineTree getHeadlineTree() {
        return ClientConfig.getInstance().getNewsSettings().getNewswire();
    }

    public FeedRefresher getFeedRefresher() {
        return feedRefresher;
    }

    /** The newswires (NewswireHeadlines) the session may read, as the server listed them. */
    public void setNewswires(Collection newswires) {
        getHeadlineTree().setHeadlines(newswires);
        fireNewswiresChanged();
    }

    /** The session logged on (on the event thread). */
    public void onLoggedOn(ClientConfig config) {
        feedRefresher.start();
        if (!restored) {
            restored = true;
            config.getServices().getNewsDetailsController().restore();
        }
    }

    private final TopicService topicService = new TopicService();

    /** The newswires of the session (the headline tree). */
    public HeadlineTree getProviders() {
        return getHeadlineTree();
    }

    /** The newswires of the session (the headline tree). */
    public HeadlineTree getFeeds() {
        return getHeadlineTree();
    }

    public TopicService getTopicService() {
        return topicService;
    }

    // ---- listeners told when the server has listed the newswires (a street calendar
    // restored at the start waits for them)
    private final java.util.List<Runnable> newswiresListeners = new java.util.concurrent.CopyOnWriteArrayList<Runnable>();

    public void addNewswiresListener(Runnable listener) {
        newswiresListeners.add(listener);
    }

    public void removeNewswiresListener(Runnable listener) {
        newswiresListeners.remove(listener);
    }

    /** Runs the listeners (on the event thread): the newswires were listed. */
    public void fireNewswiresChanged() {
        for (Runnable listener : newswiresListeners) {
            listener.run();
        }
    }
}
