package trader.common.ui;

import feature.rss.newswire.NewsPanel;

import javax.swing.JRootPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jclient.MessageOverlay;

import trader.configuration.NewsConfig;

/**
 * NewswireWatermarkBase class.
 */
abstract class NewswireWatermarkBase extends WatermarkBase implements TableModelListener, NewsConfig {
    private final NewsPanel newswireSource;

    /**
     * The news panel's model holds the hidden flag checked on every table change.
     */
    public NewswireWatermarkBase(JRootPane root, MessageOverlay msgBod, NewsPanel nw) {
        super(root, msgBod);
        this.newswireSource = nw;
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // The event is not read, so null triggers the same check: hidden state hides, otherwise
        // shows.
        if (!JtsEditableTable.skipChecks && newswireSource.getModel().isWatermarkHidden()) {
            unregister();
            return;
        }
        refresh();
    }

    /**
     * Allows implementing classes to set custom text appropriately.
     */
    public abstract void buildText();

    /** A change of the news configuration builds the text again. */
    public void h() {
        buildText();
    }
}
