/*
 * Builds a dark, menu-free trading screen of eleven windows packed into 1024 by 768, as a left
 * column 519 wide and a right column 505 wide. configure lets the base view run first, then
 * changes session settings through ClientConfig and trims the toolbar to its default item. It then
 * calls the window helpers; each fetches a window by kind and id and sets its geometry, group and
 * content. The top quote matrix and the three mini charts share the FDSUL content id. rescale
 * adapts the finished windows to the screen, and initLayouts registers a tuned copy of the Quote
 * Matrix column layout.
 */
package trader.workspace.predefined;

import feature.rss.newswire.NewsContractsSupplier;

import solleza.settings.ChartDefaults;
import solleza.settings.TimePeriod;
import solleza.settings.TimeZoneMode;

import java.util.ArrayList;
import java.util.Iterator;

import jclient.Record;
import jclient.ClientConfig;

import jcolumn.ArLayout;
import jcolumn.Layout;

import cybezo.settings.ChartWindowConfig;

import belvalio.ChartWindowContent;
import belvalio.NewswireContentRequestor;
import belvalio.NewswirePageContent;
import belvalio.ScaleFactor;
import belvalio.UpgradeHistory;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.ChartWindowSetting;
import belvalio.chart.MiniChartContent;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jtoolbar.JtsToolbar;
import jtoolbar.ToolbarItem;
import jtoolbar.ToolbarModel;

import veldaren.plaf.ThemeSupport;

import trader.quotedetails.QuoteDetailsContent;
import trader.quotematrix.QuoteMatrixLoader;
import trader.quotematrix.NewswireFlags;

import trader.common.tag.HeaderTags;

import twslaunch.jutils.LaunchState;

public class QuoteMatrixWorkspace extends PredefinedView {
    /**
     * Id given to the copied column layout that defineQuoteMatrixLayout registers.
     */
    public static final String LAYOUT_ID = "FD_QUOTE_MATRIX";
    private static final ScreenSize WORKSPACE_TYPE = ScreenSize.DEFAULT;
    /**
     * LARGE_WIDTH + MEDIUM_WIDTH = 519 + 505 = 1024, the widths of the left and right columns;
     * every right-column window starts at x = LARGE_WIDTH.
     */
    public static final int LARGE_WIDTH = 519;
    public static final int MEDIUM_WIDTH = 505;
    private static final int SMALL_HEIGHT = 82;
    private static final int MEDIUM_HEIGHT = 145;
    private static final int CONTENT_HEIGHT = 123;
    private static final int LARGE_HEIGHT = 277;
    public static final int PANEL_HEIGHT = 141;
    private static final int TOOLBAR_HEIGHT = 82;
    private static final int LOWER_Y = 268;
    private static final int LOWER_HEIGHT = 277;
    /**
     * Shared by the top matrix's left flag set and the three mini charts, so they all refer to the
     * same content id.
     */
    private static final ContentId QUOTE_SYMBOL = new ContentId("FDSUL");

    private static ClientConfig getSession() {
        return ClientConfig.getInstance();
    }

    /**
     * Works on the layout returned by createCopy for the "Quote Matrix" layout, gives it LAYOUT_ID
     * and sets four columns, chosen by index, to fixed widths before adding it to the ArLayout.
     */
    private static void defineQuoteMatrixLayout() {
        ArLayout arLayout = getSession().getSettings().getLayoutSettings().getArLayout();
        Layout layout = arLayout.findLayout("Quote Matrix").createCopy();

        layout.setId(LAYOUT_ID);
        layout.getColumn(99).setWidth(68);
        layout.getColumn(7).setWidth(64);
        layout.getColumn(8).setWidth(62);
        layout.getColumn(16).setWidth(51);

        arLayout.add(layout);
    }

    public QuoteMatrixWorkspace() {
        super(WORKSPACE_TYPE);
    }

    /**
     * super.configure runs before any window here is set up. The session changes that follow go
     * through ClientConfig rather than this view's window settings, so they are not limited to
     * these windows. Row height and font size are copied from the layout settings into the
     * display.
     */
    @Override
    public void configure() {
        int flag = ScreenSize.checkFlag;
        super.configure();
        getSession().getSettings().setTheme("dark");
        getSession().getSettings().getLayoutSettings().setShowGrid(false);
        getSession().getDisplay().setRowHeight(getSession().getSettings().getLayoutSettings().getRowHeight());
        getSession().getSettings().getLayoutSettings().setShowHeader(false);
        getSession().getSettings().getAlertSettings().setEnabled(false);
        getSession().getDisplay().setFontSize(getSession().getSettings().getLayoutSettings().getFontSize());
        getSession().setMenuVisible(false);
        ThemeSupport.applyTheme(null, "dark");
        ToolbarModel jtstoolbarmodel = getSession().getSettings().getToolbarSettings().getModel();
        ToolbarItem defaultItem = JtsToolbar.DEFAULT_ITEM;
        jtstoolbarmodel.clear();
        jtstoolbarmodel.add(defaultItem);
        configureMainWindow();
        configureMainFrame();
        // The three mini charts sit at x 0, 173 and 346, each 173 wide, so together they fill the
        // 519-wide left column; each one gets its own chart index, from 0 to 2.
        addSimpleChartWindow("11", 0, 0);
        addSimpleChartWindow("12", 173, 1);
        addSimpleChartWindow("13", 346, 2);
        configureSideWindow();
        configureNewswireWindow();
        configureQuoteDetailsWindow();
        // Right-column charts: window 17 spans y 82 to 350 (82 + 268) and window 18 spans y 350 to
        // 627 (350 + 277), between the quote details above and the newswire page below.
        addChartWindowWithSettings("17", 82, 268, ChartDefaults.PRIMARY);
        addChartWindowWithSettings("18", 350, 277, ChartDefaults.SECONDARY);
        configureNewswirePage();
        if (flag != 0)
            LaunchState.toggle = !LaunchState.toggle;
    }

    @Override
    public void rescale(ScreenSize scaleinfo) {
        // Example: a width factor of 1.25 and a height factor of 0.8 become 1.0 and 0.8, so widths
        // stay the same and heights shrink by a fifth.
        ScaleFactor scalefactor = scaleinfo.getScaleFactor(WORKSPACE_TYPE);
        // windows are never enlarged beyond their designed size
        ScaleFactor clampedFactor = new ScaleFactor(Math.min(scalefactor.getWidthFactor(), 1.0F), Math.min(scalefactor.getHeightFactor(), 1.0F));
        Iterator iterator = this.getWindowsSettings().getWindowIterator();
        while (iterator.hasNext()) {
            WindowConfiguration windowconfiguration = (WindowConfiguration) iterator.next();
            windowconfiguration.scale(clampedFactor);
            // With a nonzero ScreenSize.checkFlag the loop stops after scaling the first window.
            if (ScreenSize.checkFlag != 0)
                break;
        }
    }

    /**
     * Top-left strip, 519 by 82, level with the quote details window beside it. The same method
     * switches off release notes, upgrade tips and the upgrade dialog in the upgrade history.
     */
    private void configureMainWindow() {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("Main Window", "0");
        windowconfiguration.setVisible(true);
        windowconfiguration.setX(0);
        windowconfiguration.setY(0);
        windowconfiguration.setWidth(LARGE_WIDTH);
        windowconfiguration.setHeight(82);
        UpgradeHistory upgradehistory = getSession().getSettings().getUpgradeHistory();
        upgradehistory.setShowReleaseNotes(false);
        upgradehistory.setShowUpgradeTips(false);
        upgradehistory.setShowUpgradeDialog(false);
    }

    /**
     * Top matrix window "10" sits directly under the 82-high main window and ends at y 227 (82 +
     * 145), where the mini charts begin.
     */
    private void configureMainFrame() {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("MainFrame", "10");
        windowconfiguration.setVisible(true);
        windowconfiguration.setX(0);
        windowconfiguration.setY(82);
        windowconfiguration.setWidth(LARGE_WIDTH);
        windowconfiguration.setHeight(145);
        windowconfiguration.setWindowGroup(WindowGroup.GROUP_4);
        // The flag sets are passed in left-then-right order: the left set holds QUOTE_SYMBOL and
        // the right set holds FDSUR.
        NewswireFlags newswireflags = new NewswireFlags();
        newswireflags.add(QUOTE_SYMBOL, 3, 0);
        NewswireFlags rightFlags = new NewswireFlags();
        rightFlags.add("FDSUR", 3);
        // The QuoteMatrixHandler listener receives this view and is attached before the content is
        // set.
        windowconfiguration.addListener(new QuoteMatrixHandler(this));
        windowconfiguration.setContent(new QuoteMatrixLoader(windowconfiguration, HeaderTags.TOP_MATRIX.getTag(), new NewswireFlags[]{newswireflags, rightFlags}));
    }

    /**
     * Lower matrix window "14" starts at y 350, the bottom of the mini charts (227 + 123), and
     * ends at 627 (350 + 277), where the newswire window starts.
     */
    private void configureSideWindow() {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("MainFrame", "14");
        windowconfiguration.setVisible(true);
        windowconfiguration.setX(0);
        windowconfiguration.setY(350);
        windowconfiguration.setWidth(LARGE_WIDTH);
        windowconfiguration.setHeight(277);
        windowconfiguration.setWindowGroup(WindowGroup.GROUP_4);
        NewswireFlags newswireflags = new NewswireFlags();
        newswireflags.add("FDSLL", 4);
        newswireflags.addGap(1);
        newswireflags.add("FDSLR", 4);
        // The second array element is an empty flag set, whereas the top matrix passes two filled
        // sets.
        NewswireFlags emptyFlags = new NewswireFlags();
        windowconfiguration.setContent(new QuoteMatrixLoader(windowconfiguration, HeaderTags.BOTTOM_MATRIX.getTag(), new NewswireFlags[]{newswireflags, emptyFlags}));
    }

    /**
     * Builds a row of equal-size windows at y 227, each 173 by 123; applyDefaults runs before the
     * mini chart content is set.
     */
    private void addSimpleChartWindow(String windowid, int windowposx, int chartindex) {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("Simple Content Window", windowid);
        windowconfiguration.setVisible(true);
        windowconfiguration.setX(windowposx);
        windowconfiguration.setY(227);
        windowconfiguration.setWidth(173);
        windowconfiguration.setHeight(123);
        windowconfiguration.applyDefaults();
        windowconfiguration.setContent(new MiniChartContent(windowconfiguration, QUOTE_SYMBOL, chartindex));
    }

    /**
     * Bottom-left window "15", spanning y 627 to 768 (627 + 141) and closing the left column.
     */
    private void configureNewswireWindow() {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("MainFrame", "15");
        windowconfiguration.setX(0);
        windowconfiguration.setY(627);
        windowconfiguration.setWidth(LARGE_WIDTH);
        windowconfiguration.setHeight(141);
        windowconfiguration.setVisible(true);
        windowconfiguration.setContent(new NewswireContentRequestor(windowconfiguration));
    }

    /**
     * Bottom-right window "19" shares the newswire window's row (y 627, height 141) in the right
     * column. GROUP_4 is set on both the window and its compact, single-mode page content.
     */
    private void configureNewswirePage() {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("MainFrame", "19");
        windowconfiguration.setX(LARGE_WIDTH);
        windowconfiguration.setY(627);
        windowconfiguration.setWidth(MEDIUM_WIDTH);
        windowconfiguration.setHeight(141);
        windowconfiguration.setWindowGroup(WindowGroup.GROUP_4);
        NewswirePageContent newswirepagecontent = NewswirePageContent.create();
        newswirepagecontent.setCompact(true);
        newswirepagecontent.setMode(NewsContractsSupplier.Mode.SINGLE);
        newswirepagecontent.setWindowGroup(WindowGroup.GROUP_4);
        windowconfiguration.setContent(newswirepagecontent);
        windowconfiguration.setVisible(true);
    }

    /**
     * Top-right window "16" is 82 high, the same as the main window beside it, and holds compact
     * quote details.
     */
    private void configureQuoteDetailsWindow() {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("MainFrame", "16");
        windowconfiguration.setX(LARGE_WIDTH);
        windowconfiguration.setY(0);
        windowconfiguration.setWidth(MEDIUM_WIDTH);
        windowconfiguration.setHeight(82);
        windowconfiguration.setWindowGroup(WindowGroup.GROUP_4);
        QuoteDetailsContent quotedetailscontent = new QuoteDetailsContent(true);
        quotedetailscontent.setCompact(true);
        windowconfiguration.setContent(quotedetailscontent);
        windowconfiguration.setVisible(true);
    }

    /**
     * Docked right-column chart window in GROUP_4. Its chart settings are built from the current
     * chart window config, made minimal with the default time period, and given one enabled,
     * auto-scaled graph whose style combines that period, the config's bar type and the time zone
     * mode passed in.
     */
    private void addChartWindowWithSettings(String windowid, int windowposy, int windowheight, TimeZoneMode timezone) {
        WindowConfiguration windowconfiguration = this.getWindowsSettings().getWindow("Simple Content Window", windowid);
        windowconfiguration.setVisible(true);
        windowconfiguration.setX(LARGE_WIDTH);
        windowconfiguration.setY(windowposy);
        windowconfiguration.setWidth(MEDIUM_WIDTH);
        windowconfiguration.setHeight(windowheight);
        windowconfiguration.setDocked(true);
        windowconfiguration.setWindowGroup(WindowGroup.GROUP_4);
        ChartWindowContent chartwindowcontent = new ChartWindowContent();
        chartwindowcontent.setCompact(true);
        ChartWindowSetting chartwindowsetting = new ChartWindowSetting();
        ChartWindowConfig chartwindowconfig = ClientConfig.getInstance().getSettings().getChartSettings().getWindowConfig();
        TwsChartSettings twschartsettings = ChartSettingsFactory.create(chartwindowconfig);
        twschartsettings.setMinimal(true);
        twschartsettings.setTimePeriod(TimePeriod.DEFAULT);
        chartwindowsetting.setChartSettings(twschartsettings);
        ArrayList arraylist = new ArrayList();
        TwsGraphSettings twsgraphsettings = new TwsGraphSettings();
        twsgraphsettings.setRecord(Record.DEFAULT);
        twsgraphsettings.setStyle(ChartDefaults.createStyle(TimePeriod.DEFAULT, chartwindowconfig.getBarType(), timezone));
        twsgraphsettings.setAutoScale(true);
        twsgraphsettings.setEnabled(true);
        arraylist.add(twsgraphsettings);
        twschartsettings.setGraphSettings(arraylist);
        chartwindowcontent.setChartWindowSetting(chartwindowsetting);
        windowconfiguration.setContent(chartwindowcontent);
    }

    /**
     * configure does not call this method, and the private defineQuoteMatrixLayout runs only
     * through it.
     */
    static void initLayouts() {
        defineQuoteMatrixLayout();
    }
}
