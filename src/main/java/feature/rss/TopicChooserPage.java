package feature.rss;

import belvalio.NewswirePageContent;

import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewswirePanel;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.NamedPage;
import jclient.prodchooser.TopicChooser;

import trader.common.tag.Tag;
import trader.tab.TabWindow;

/**
 * The news topic chooser as a page of the menus and hotkeys: the topics chosen for the newswires
 * open a newswire page of those filtered feeds.
 */
public class TopicChooserPage extends NamedPage {
    public TopicChooserPage(Tag tag) {
        super(tag);
    }

    /** Opens the chooser; the newswire page opens on OK, so no window is returned. */
    public TabWindow open(final ClientConfig config, Record[] contracts) {
        final NewswirePageContent content = NewswirePageContent.create();
        content.setMode(NewsContractsSupplier.Mode.FILTERED);
        TopicChooser.open(config.getMainFrame(), content, new Runnable() {
            public void run() {
                config.getWindowFactory().createWindow(new NewswirePanel(content), NewswireUtils.getDefaultDimension());
            }
        });
        return null;
    }
}
