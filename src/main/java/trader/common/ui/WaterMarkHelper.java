package trader.common.ui;

import feature.group.GroupedWindow;
import feature.rss.newswire.NewsPanel;

import java.awt.Component;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import jclient.ClientContext;
import jclient.MessageOverlay;

import belvalio.AbstractContent;
import belvalio.ChartWindowContent;
import belvalio.NewswirePageContent;

import trader.quotedetails.QuoteDetailsContent;
import trader.quotedetails.QuoteDetailsSource;
import trader.tab.TabWindow;

/**
 * Installs watermarks on quote details, chart and newswire windows.
 */
public class WaterMarkHelper {
    /**
     * Not read by the code here; each listener supplies its own offset through getZOrder.
     */
    private static final int ZORDER =  20;
    /**
     * Shared providers hold no state, so every install reuses the same instance.
     */
    private static final TagTextProvider STANDARD_TAGS = new StandardTagText();
    private static final TagTextProvider NEWSWIRE_TAGS = new NewswireTagText();

    /**
     * Gets a ClientContext.
     */
    private static ClientContext getSettingsManager() {
        return ClientContext.getInstance();
    }

    /**
     * Takes a QuoteDetailsContent, TabWindow and a QuoteDetailsSource and schedules installation
     * of a watermark on the quote details window.
     */
    public static void installQuoteDetails(QuoteDetailsContent settings, TabWindow tabWin, QuoteDetailsSource quoteDetails) {
        // The tab window is both the component whose root pane gets the overlay and the group
        // event source.
        scheduleInstall(settings, tabWin, tabWin, new QuoteDetailsWatermarkListener(quoteDetails), STANDARD_TAGS);
    }

    /**
     * Takes a ChartWindowContent and a chart window and schedules installation of a watermark on the chart.
     */
    public static void installChart(ChartWindowContent settings, ChartWindow chartWin) {
        ChartWatermarkListener listener = new ChartWatermarkListener(chartWin);
        // The chart component supplies the root pane, and its grouped window supplies group
        // events.
        scheduleInstall(settings, chartWin.getComponent(), chartWin.getGroupedWindow(), listener, STANDARD_TAGS);
    }

    /**
     * Takes a NewswirePageContent, TabWindow and a NewsPanel and schedules installation
     * of a watermark on the news window.
     */
    public static void installNewswire(NewswirePageContent settings, TabWindow tabWin, NewsPanel newsTabPanel) {
        NewswireWatermarkListener listener = new NewswireWatermarkListener(newsTabPanel, settings, tabWin);
        // The news panel supplies the root pane, while the tab window decides linked text and
        // group events.
        scheduleInstall(settings, newsTabPanel, tabWin, listener, NEWSWIRE_TAGS);
    }

    /**
     * Schedules the watermark installation on the event dispatch thread.
     */
    private static void scheduleInstall(
        AbstractContent settings,
        Component rootFrame,
        GroupedWindow rootEventSource,
        WatermarkListener listener,
        TagTextProvider tagTextProvider)
    {
        // Runs later on the event dispatch thread, where Swing components may be touched. The
        // installer decides there whether a watermark is shown at all.
        SwingUtilities.invokeLater(
            new WatermarkInstaller(rootEventSource, settings, rootFrame, listener, tagTextProvider));
    }

    /**
     * Creates a watermark on the given {@link JRootPane} with the text supplied by the tag text provider.
     */
    private static MessageOverlay createWatermark(
        AbstractContent settings,
        GroupedWindow source,
        JRootPane rootPane,
        int zOrder,
        TagTextProvider tagTextProvider)
    {
        // Text is fixed at creation; the news painter may replace it later through setMessage.
        final String message = tagTextProvider.getTagText(settings, source);
        MessageOverlay msg = new MessageOverlay(message, rootPane);
        // The listener's z-order becomes the Y offset: 20 for quote details, 0 for charts and
        // news.
        msg.setYOffset(zOrder);
        return msg;
    }

    private WaterMarkHelper() { }

    /**
     * Package accessors let the helper classes reach the private members.
     */
    static TagTextProvider getNewswireTags() {
        return NEWSWIRE_TAGS;
    }

    static ClientContext getSettings() {
        return getSettingsManager();
    }

    static MessageOverlay createWatermarkFor(AbstractContent settings, GroupedWindow source, JRootPane rootPane, int zOrder, TagTextProvider tagTextProvider) {
        return createWatermark(settings, source, rootPane, zOrder, tagTextProvider);
    }

    static void scheduleWatermark(AbstractContent settings, Component rootFrame, GroupedWindow rootEventSource,
            WatermarkListener listener, TagTextProvider tagExtractor)
    {
        scheduleInstall(settings, rootFrame, rootEventSource, listener, tagExtractor);
    }
}
