package feature.rss.newswire;

/**
 * A newswire: a news source whose headlines a newswire page can show, with the subjects (topics)
 * it offers.
 */
public interface NewswireHeadline
{
    /** The source's code, which keys its subjects and contracts. */
    String getCode();

    /** The subjects the source offers; empty when it has none. */
    String getSubjects();

    boolean isEnabled();
}
