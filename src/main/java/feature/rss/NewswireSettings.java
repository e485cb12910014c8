package feature.rss;

/**
 * The news settings of the session: the newswires that can be read.
 */
public class NewswireSettings {
    private final HeadlineTree newswire = new HeadlineTree();

    public HeadlineTree getNewswire() {
        return newswire;
    }
}
