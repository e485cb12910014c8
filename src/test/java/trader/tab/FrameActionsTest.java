package trader.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

import feature.blotter.BlotterContent;

import jclient.ClientConfig;
import jclient.Record;
import jclient.TabData;
import jclient.TabPageFrame;

import jfix.FieldSet;

import twslaunch.Program;

/**
 * The window manager's frame actions reach the tabbed frames: the ticker is selected in and
 * cleared from each frame's selected tab, a focused frame's page is the current page, a reload shows the panels the tabs show now, a UI
 * settings change shows the tabs' names again, the frame of a tab's data is found, and a tab
 * reloaded out of its closed frame comes back in that frame's place.
 */
public class FrameActionsTest
{
  private static ClientConfig config;

  /** A page with its own data, a name that can change and a panel that a refresh replaces. */
  static class Page extends PlainTab {
    final TabData data = new TabData() {
      public boolean isTradingPage() { return false; }
      public boolean isPending() { return false; }
    };
    String name = "First";
    TabPanel panel = new TabPanel(new BorderLayout());

    Page() { super(new BlotterContent("U1", null, null), "First", null); }

    public TabData getTabData() { return data; }
    public String getTabName() { return name; }
    public TabPanel getCurrentPanel() { return panel; }
    public void onRefresh() { panel = new TabPanel(new BorderLayout()); }
  }

  @BeforeClass
  public static void start() throws Exception {
    config = Program.start(Program.newSettingsDir());
  }

  private static TabPageFrame open(Page page) throws Exception {
    TabPageFrame frame = Program.onEdt(() -> config.getTabManager().createPageSized(page, new Dimension(500, 300)));
    Program.waitFor(() -> frame.isShowing() && frame.getSelectedTab() == page);
    return frame;
  }

  private static JTabbedPane tabsOf(TabPageFrame frame) {
    return (JTabbedPane) ((java.awt.Container) frame.getContentPane()).getComponent(1);
  }

  @Test
  public void tickerReloadAndSettingsReachTheFramesTabs() throws Exception {
    Page page = Program.onEdt(() -> new Page());
    TabPageFrame frame = open(page);

    Record record = new Record(5001, "QRVX", FieldSet.STOCK, "SMART", "USD");
    Program.onEdt(() -> config.getTabManager().addTicker(record, true));
    assertSame(record, page.getBrowser().getSelected());
    Program.onEdt(() -> config.getTabManager().removeTicker(record, true));
    assertSame(Record.NONE, page.getBrowser().getSelected());

    Program.onEdt(() -> config.getTabManager().reloadTabs());
    assertSame(page.panel, Program.onEdt(() -> tabsOf(frame).getComponentAt(0)));

    // the frame that gains the focus makes its selected page the current page
    Page other = Program.onEdt(() -> new Page());
    TabPageFrame otherFrame = open(other);
    Program.waitFor(() -> otherFrame.isFocused());
    Program.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_GAINED_FOCUS)));
    assertSame(page.data, config.getPageTracker().getCurrent());

    page.name = "Renamed";
    Program.onEdt(() -> config.getSettings().getUiSettings().setLargeMode(true));
    Program.waitFor(() -> "Renamed".equals(tabsOf(frame).getTitleAt(0)));
  }

  @Test
  public void aReloadedTabComesBackInItsClosedFramesPlace() throws Exception {
    Page page = Program.onEdt(() -> new Page());
    TabPageFrame frame = open(page);
    assertSame(frame, Program.onEdt(() -> config.getTabManager().getWindow(page.data)));

    Rectangle place = new Rectangle(120, 140, 520, 330);
    Program.onEdt(() -> frame.setBounds(place));
    // what a table tab's reloadTab does
    Program.onEdt(() -> {
      config.getTabRegistry().closeTab(page.data);
      config.getTabRegistry().openTab(page.data);
    });
    Program.waitFor(() -> {
      TabWindow now = config.getTabManager().getWindow(page.data);
      return now != null && now.isShowing() && place.equals(now.getBounds());
    });
    assertNotSame(frame, Program.onEdt(() -> config.getTabManager().getWindow(page.data)));
    assertEquals(false, Program.onEdt(() -> frame.isDisplayable()));
  }
}
