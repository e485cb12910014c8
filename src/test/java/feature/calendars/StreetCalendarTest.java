/*
 * Drives the street calendar window end to end against a TradingServer and client started from a
 * fresh settings directory, with each test calling start itself and stop tearing both down
 * afterwards. The static helpers walk the showing TabWindows to find the StreetCalendarTab whose
 * navigation context equals a given one, take its visible JTable, and read row symbols or
 * synthesize tooltips from it. Rows, tabs and pages arrive asynchronously, so tests poll with
 * Program.waitFor and read or change Swing state only through Program.onEdt or invokeLater on the
 * event dispatch thread.
 */
package feature.calendars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Test;

import feature.calendars.content.CalendarContent;
import feature.calendars.content.CalendarPeriod;
import feature.calendars.content.CalendarRegion;
import feature.calendars.content.CalendarSource;
import feature.calendars.content.CalendarType;
import feature.calendars.content.DataListener;
import feature.calendars.ui.CalendarRow;
import feature.calendars.ui.CalendarSelectorPanel;
import feature.calendars.ui.CalendarTable2;
import feature.ssoserver.SsoAction;

import jclient.ClientConfig;

import stub.TradingServer;

import trader.common.tag.HeaderTags;
import trader.common.tag.TcoastTag;
import trader.tab.TabWindow;

import twslaunch.Program;
import twslaunch.StandIn;
import twslaunch.trader.common.BrowserLauncher;

/**
 * The street calendar window on the stand-in's calendar reports: the table of a calendar, the open
 * actions, the settings page, save and restore, and the data service.
 */
public class StreetCalendarTest
{
  /**
   * Both are assigned by start and are null when start throws before reaching them, which is why
   * stop checks each one before shutting it down.
   */
  private TradingServer m_server;
  private ClientConfig m_config;

  /**
   * The order matters: the server writes its directory first, the optional user is written into
   * that directory's ini, and only then does the client start from it, so the client logs on as
   * that user.
   */
  private void start(String user) throws Exception {
    File dir = Program.newSettingsDir();
    m_server = StandIn.start(dir);
    // A null user keeps whatever Logon settings the server wrote; the subscription test passes
    // "viewer" so that the calendar actions find no subscription.
    if (user != null)
      StandIn.writeIni(dir, "Logon", "User", user);
    m_config = Program.start(dir);
    // The connection alone is not enough to start a test: the calendars and the subscription
    // request use the RSE source, so start also waits until the client's features list it.
    Program.waitFor(() -> m_config.isConnected() && m_config.getFeatures().getNewsSources().find("RSE") != null);
  }

  @After
  public void stop() throws Exception {
    // The client is stopped before its server, and each part is skipped if start never created it.
    if (m_config != null) {
      m_config.disconnect();
      Program.stop(m_config);
    }
    if (m_server != null)
      m_server.stop();
  }

  /** The calendar tabs of the showing windows. */
  static List<StreetCalendarTab> calendarTabs() {
    // Every tab index of every showing TabWindow is checked, not only the selected tab, and hidden
    // windows are skipped so windows left from earlier steps do not count.
    List<StreetCalendarTab> tabs = new ArrayList<StreetCalendarTab>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing())
        for (int i = 0; i < ((TabWindow)w).getTabCount(); i++)
          if (((TabWindow)w).getTab(i) instanceof StreetCalendarTab)
            tabs.add((StreetCalendarTab)((TabWindow)w).getTab(i));
    return tabs;
  }

  /** The calendar tab of a showing window that shows the calendar, null if none. */
  static StreetCalendarTab calendarTab(CalendarNavContext calendar) {
    // The first tab whose navigation context equals the given one wins; since the period and
    // region are part of the context, a tab switched to another period no longer matches the old
    // context.
    for (StreetCalendarTab tab : calendarTabs())
      if (calendar.equals(tab.getFrameData().getNavContext()))
        return tab;
    return null;
  }

  /**
   * DIVIDENDS uses the TOMORROW period and is the context the save-and-restore test switches to,
   * while the header test builds its own TODAY dividends context.
   */
  static final CalendarNavContext EARNINGS = new CalendarNavContext(CalendarType.EARNINGS, CalendarPeriod.TODAY, CalendarRegion.US);
  static final CalendarNavContext ECONOMICS = new CalendarNavContext(CalendarType.ECONOMIC_EVENTS, CalendarPeriod.TODAY, CalendarRegion.US);
  static final CalendarNavContext DIVIDENDS = new CalendarNavContext(CalendarType.DIVIDENDS, CalendarPeriod.TOMORROW, CalendarRegion.US);

  /** The showing table of the calendar tab, null if none. */
  static JTable table(StreetCalendarTab tab) {
    // Returning null for a null tab lets polls such as table(calendarTab(X)) != null run safely
    // before the tab exists.
    return tab == null ? null : Program.find(tab.getView(), JTable.class, Component::isShowing);
  }

  /** The symbols of the table's rows, in order. */
  static List<String> symbols(JTable table) {
    List<String> symbols = new ArrayList<String>();
    // Rows are read from the model in model order, and the symbol is the subtitle of the
    // CalendarRow held in column 0.
    CalendarTable2 model = (CalendarTable2)table.getModel();
    for (int i = 0; i < model.getRowCount(); i++)
      symbols.add(((CalendarRow)model.getRow(i, 0)).getSubtitle());
    return symbols;
  }

  /**
   * Builds a synthetic MOUSE_MOVED event dx pixels right of the cell's left edge at its vertical
   * middle; dx lets callers probe different spots of one cell, since the links cell gives a URL
   * tip only over a link.
   */
  static String tooltip(JTable table, int row, int column, int dx) {
    Rectangle cell = table.getCellRect(row, column, false);
    return table.getToolTipText(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + dx, cell.y + cell.height / 2, 1, false));
  }

  @Test
  public void theWindowShowsTheCalendarRowsSortedWithTooltipsAndLinks() throws Exception {
    start(null);
    Program.onEdt(() -> m_config.getFeatures().getStreetCalendarWindowFactory().openWindow(StreetCalendarDefaultContent.CORPORATE_EARNINGS));
    // The window opens before its rows load, so the test waits for all three rows before reading
    // the table.
    Program.waitFor(() -> table(calendarTab(EARNINGS)) != null && table(calendarTab(EARNINGS)).getRowCount() == 3);
    JTable table = Program.onEdt(() -> table(calendarTab(EARNINGS)));
    // unconfirmed reports first, then before the open and after the close
    assertEquals(List.of("TMZR", "QRVX", "BLNQ"), Program.onEdt(() -> symbols(table)));
    // The header panel is found in the table's own window so that a selector of another window
    // cannot be picked.
    CalendarSelectorPanel header = Program.onEdt(() -> Program.find(SwingUtilities.getWindowAncestor(table), CalendarSelectorPanel.class, Component::isShowing));
    assertEquals(CalendarType.EARNINGS, Program.onEdt(() -> header.getTypeSelector().getSelectedItem()));
    // Row 1 is QRVX by the asserted order; probing column 8 five pixels in yields the guidance tip
    // with its two ranges.
    String guidance = Program.onEdt(() -> tooltip(table, 1, 8, 5));
    assertTrue(guidance, guidance.contains("QRVX") && guidance.contains("410.00..425.00") && guidance.contains("1.30..1.38"));
    String links = Program.onEdt(() -> {
      // Scans each x offset across the links cell of row 1 until a tip starting with "URL:"
      // appears; null is returned when none does, which makes the assertion below fail.
      for (int dx = 0; dx < table.getCellRect(1, 9, false).width; dx++) {
        String tip = tooltip(table, 1, 9, dx);
        if (tip != null && tip.startsWith("URL:"))
          return tip;
      }
      return null;
    });
    assertEquals("URL:Webcast (live audio),http://localhost/calendar/qrvx-q4-2025", links);
    // The event carries a null URL, so the opened address in the check below must come from the
    // tip text set on the tooltip.
    Program.onEdt(() -> {
      JToolTip tip = table.createToolTip();
      tip.setTipText(links);
      JTextPane link = Program.find(tip, JTextPane.class);
      link.fireHyperlinkUpdate(new HyperlinkEvent(link, HyperlinkEvent.EventType.ACTIVATED, null));
    });
    assertTrue(BrowserLauncher.getOpened().contains("http://localhost/calendar/qrvx-q4-2025"));
    // another calendar chosen in the header
    Program.onEdt(() -> header.getTypeSelector().setSelectedItem(CalendarType.DIVIDENDS));
    // Choosing only the type keeps the TODAY period and US region of the earnings calendar, so the
    // awaited context is dividends for today rather than the DIVIDENDS constant.
    CalendarNavContext dividends = new CalendarNavContext(CalendarType.DIVIDENDS, CalendarPeriod.TODAY, CalendarRegion.US);
    Program.waitFor(() -> table(calendarTab(dividends)) != null && table(calendarTab(dividends)).getRowCount() == 2);
  }

  /** The Tools menu's item of the action. */
  private JMenuItem menuItem(String text) throws Exception {
    // Returns the first item in any menu of the main menu bar whose text matches, or null; the
    // null checks cover bar entries that are not menus and menu entries that are not items, such
    // as separators.
    return Program.onEdt(() -> {
      javax.swing.JMenuBar bar = m_config.getMainWindow().getJMenuBar();
      for (int i = 0; i < bar.getMenuCount(); i++)
        for (int j = 0; bar.getMenu(i) != null && j < bar.getMenu(i).getItemCount(); j++)
          if (bar.getMenu(i).getItem(j) != null && text.equals(bar.getMenu(i).getItem(j).getText()))
            return bar.getMenu(i).getItem(j);
      return null;
    });
  }

  @Test
  public void theActionOpensTheCalendarOfASubscribedSource() throws Exception {
    start(null);
    JMenuItem item = menuItem(TcoastTag.ECONOMIC_EVENTS.getText());
    assertNotNull(item);
    // The click runs through invokeLater so the test thread is not held while the action opens its
    // window.
    SwingUtilities.invokeLater(() -> item.doClick());
    Program.waitFor(() -> table(calendarTab(ECONOMICS)) != null && table(calendarTab(ECONOMICS)).getRowCount() == 3);
  }

  @Test
  public void withoutTheSubscriptionTheActionAsksAndOpensTheSubscriptionPage() throws Exception {
    start("viewer");
    JMenuItem item = menuItem(TcoastTag.CORPORATE_EARNINGS.getText());
    // The tab count before the click lets the test prove that refusing the subscription opens no
    // calendar tab.
    int open = Program.onEdt(() -> calendarTabs().size());
    // invokeLater is needed here because the click shows a confirmation dialog that blocks until
    // Program.answer replies with YES.
    SwingUtilities.invokeLater(() -> item.doClick());
    Program.answer(JOptionPane.YES_OPTION);
    Program.waitFor(() -> "SUBSCRIBE_MAIN?service=RSE".equals(SsoAction.getLastRequest()));
    assertEquals(open, Program.onEdt(() -> calendarTabs().size()).intValue());
  }

  @Test
  public void theSettingsButtonOfTheCalendarWindowOpensTheCalendarSettingsPage() throws Exception {
    start(null);
    JMenuItem item = menuItem(TcoastTag.ECONOMIC_EVENTS.getText());
    SwingUtilities.invokeLater(() -> item.doClick());
    Program.waitFor(() -> table(calendarTab(ECONOMICS)) != null);
    Window window = Program.onEdt(() -> SwingUtilities.getWindowAncestor(calendarTab(ECONOMICS).getView()));
    // The settings button is identified by its tooltip text, the STREET_CALENDAR header tag.
    JButton settings = Program.onEdt(() -> Program.find(window, JButton.class, b -> HeaderTags.STREET_CALENDAR.getText().equals(b.getToolTipText())));
    // the window opens at a size that shows the button
    assertTrue(Program.onEdt(() -> new Rectangle(window.getSize()).contains(SwingUtilities.convertRectangle(settings.getParent(), settings.getBounds(), window))));
    // The page's window is disposed afterwards so it does not stay open for later tests.
    SwingUtilities.invokeLater(() -> settings.doClick());
    StreetCalendarSettings page = Program.waitForComponent(StreetCalendarSettings.class, Component::isShowing);
    Program.onEdt(() -> SwingUtilities.getWindowAncestor(page).dispose());
  }

  @Test
  public void aSavedCalendarComesBackAtTheNextStart() throws Exception {
    start(null);
    Program.onEdt(() -> m_config.getFeatures().getStreetCalendarWindowFactory().openWindow(StreetCalendarDefaultContent.CORPORATE_EARNINGS));
    Program.waitFor(() -> table(calendarTab(EARNINGS)) != null && table(calendarTab(EARNINGS)).getRowCount() == 3);
    // Changing the frame data's context retargets the open tab to tomorrow's dividends, which is
    // the state the restart must bring back.
    Program.onEdt(() -> calendarTab(EARNINGS).getFrameData().setNavContext(DIVIDENDS));
    Program.waitFor(() -> table(calendarTab(DIVIDENDS)) != null && table(calendarTab(DIVIDENDS)).getRowCount() == 2);
    File dir = m_config.getSettingsDir();
    // Only the client stops; the server keeps running, and the next client starts from the same
    // settings directory and reconnects to it.
    Program.stop(m_config);

    m_config = Program.start(dir);
    Program.waitFor(() -> table(calendarTab(DIVIDENDS)) != null && table(calendarTab(DIVIDENDS)).getRowCount() == 2);
    assertEquals(List.of("TMZR", "HOLV"), Program.onEdt(() -> symbols(table(calendarTab(DIVIDENDS)))));
  }

  @Test
  public void theServiceLoadsACalendarOfTheServerAndNamesAnUnknownOne() throws Exception {
    start(null);
    // AtomicReferences carry the listener's results to the polling test thread.
    AtomicReference<CalendarContent> content = new AtomicReference<CalendarContent>();
    AtomicReference<String> error = new AtomicReference<String>();
    DataListener listener = new DataListener() {
      public void onContent(CalendarContent c) { content.set(c); }

      public void onError(String e) { error.set(e); }
    };
    Program.onEdt(() -> m_config.getServices().getCalendarContentProvider().requestContent(
        new CalendarNavContext(CalendarType.ECONOMIC_EVENTS, CalendarPeriod.TODAY, CalendarRegion.US), listener));
    Program.waitFor(() -> content.get() != null);
    List<String> names = new ArrayList<String>();
    for (Object o : content.get().getEntries())
      names.add(((CalendarSource)o).getEvent().getEventName());
    assertEquals(List.of("Trade Balance", "Initial Jobless Claims", "Consumer Confidence"), names);
    // the time in the name ("- 0830 EST") becomes the event's time
    java.util.Date at = ((CalendarSource)content.get().getEntries().get(0)).getEvent().getDuration().getDate();
    // Reading the time in the EST zone, 08:30 gives 8 * 60 + 30 = 510 minutes past midnight.
    java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("EST"));
    c.setTime(at);
    assertEquals(8 * 60 + 30, c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE));

    Program.onEdt(() -> m_config.getServices().getCalendarContentProvider().requestContent(
        new CalendarNavContext(CalendarType.EARNINGS, CalendarPeriod.TODAY, CalendarRegion.EUROPE), listener));
    // The European earnings calendar has no key on the server, so the provider reports an error
    // through onError naming that key instead of delivering content.
    Program.waitFor(() -> error.get() != null);
    assertEquals("Unknown street event key RSE:SESYS_EARN_EU", error.get());
  }
}
