package feature.rss.browser;

import javax.swing.JComponent;

/**
 * A page that a tab's browser shows: its id, headline, texts and header.
 */
public interface BrowserPage {
    String getId();

    /** The page's title; the default title when it has none. */
    String getHeadline();

    String getBodyText(boolean description);

    String getDescriptionText();

    /** The page's own header; null for none. */
    JComponent getHeaderComponent();

    /** Shows the page's title anew. */
    void refreshTitle();
}
