/*
 * Ties a news window's watermark to its news table model and to the "News_Configuration" settings.
 * attach builds the painter and passes this listener, so the painter can read content and group
 * when it builds text. refresh, register and unregister all need attach to have run first.
 * register subscribes the painter to both sources and unregister removes it from both.
 */
package trader.common.ui;

import feature.rss.newswire.NewsPanel;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

import belvalio.NewswirePageContent;

import trader.tab.TabWindow;

/**
 * WatermarkListener for news windows.
 */
class NewswireWatermarkListener implements WatermarkListener {
    final NewsPanel newswireSource;
    final NewswirePageContent content;
    /**
     * Serves as the grouped window when tag text is requested.
     */
    final TabWindow group; // tab window
    private NewswireWatermarkBase painter;

    NewswireWatermarkListener(NewsPanel newswireSource, NewswirePageContent content, TabWindow tabWindow) {
        this.newswireSource = newswireSource;
        this.content = content;
        this.group = tabWindow;
    }

    @Override
    public int getZOrder() {
        return 0;
    }

    @Override
    public void attach(JRootPane rootPane, MessageOverlay msgOverlay) {
        NewswireWatermarkPainter p = new NewswireWatermarkPainter(this, rootPane, msgOverlay, newswireSource);
        this.painter = p;
    }

    @Override
    public void refresh() {
        // A null event is enough, because tableChanged ignores its argument and checks only
        // whether the model hides the watermark.
        painter.tableChanged(null);
    }

    @Override
    public void register() {
        newswireSource.getModel().addTableModelListener(painter);
        WaterMarkHelper.getSettings().addListener("News_Configuration", painter);
    }

    @Override
    public void unregister() {
        newswireSource.getModel().removeTableModelListener(painter);
        WaterMarkHelper.getSettings().removeListener("News_Configuration", painter);
    }
}
