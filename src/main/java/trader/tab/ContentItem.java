package trader.tab;

/**
 * A page to be shown in its frame.
 */
public class ContentItem {

    private final Tabable tab;

    public ContentItem(Tabable tab) {
        this.tab = tab;
    }

    public Tabable getTab() {
        return tab;
    }
}
