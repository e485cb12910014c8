package feature.rss;

import jclient.ClientConfig;
import jclient.prodchooser.SubjectCache;

/**
 * The news part of the session: the cache of news subjects and the newswires.
 */
public class NewsModule {
    private final SubjectCache subjectCache = new SubjectCache();

    public SubjectCache getSubjectCache() {
        return subjectCache;
    }

    /** The newswires of the news settings. */
    public HeadlineTree getHeadlineTree() {
        return ClientConfig.getInstance().getNewsSettings().getNewswire();
    }
}
