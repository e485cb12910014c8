package trader.workspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

import feature.calendars.StreetCalendarTab;

import ji18n.Language;

import jalrotor.summary.SummaryItem;
import jalrotor.summary.SummaryPanel;
import jalrotor.summary.SummaryView;

import jclient.CustomTable;
import jclient.LayoutDefaults;
import jclient.MainFrame;
import jclient.MainMenuTest;
import jclient.Record;
import jclient.action.ui2menu.AccountMenuItem;
import jclient.popup.TickerPopupMenu;

import belvalio.MutualFundDlg;
import belvalio.WindowConfiguration;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyDialog;
import pelbetec.Keys;
import pelbetec.PageEditPaste;
import pelbetec.ShowMutualFundsAction;

import trader.action.HotkeyMenuAction;
import trader.common.tag.HeaderTags;
import trader.common.tag.TcoastTag;
import trader.common.tag.Tags;
import trader.tab.TabWindow;

import twslaunch.Program;

import veldaren.SplitPanel;

/**
 * What the user set up comes back when the program starts again on the same settings folder: the
 * account summary with its choice, rows pasted into a quote page, hotkeys added in the settings,
 * and windows at the bounds they opened with (a calendar's table with its rows in view); a page
 * with nothing to save leaves no empty window behind.
 */
public class WorkspaceRestartTest extends Program.Connected
{
  @Override
  protected boolean onQuoteMatrix(String test) { return test.startsWith("aRowPasted"); }

  @Test
  public void theAccountSummaryComesBackWithTheModelChosen() throws Exception {
    JMenuBar bar = Program.mainFrame().getJMenuBar();
    Program.onEdt(() -> Program.find(MainMenuTest.menu(bar, HeaderTags.ACCOUNT_MENU).getPopupMenu(), AccountMenuItem.class).doClick());
    Program.waitFor(() -> summary() != null);
    SummaryItem growth = new SummaryItem("GROWTH", SummaryPanel.SelectionType.MODEL);
    Program.onEdt(() -> summary().getSelector().select(growth));
    Program.waitFor(() -> rows(summary()).equals(List.of("- GROWTH", "L   DU100001")));
    restart();
    Program.waitFor(() -> summary() != null && rows(summary()).equals(List.of("- GROWTH", "L   DU100001")));
    assertEquals(growth, Program.onEdt(() -> summary().getSelector().getSelection()));
  }

  @Test
  public void aContractDetailsWindowLeavesNoEmptyWindowInTheWorkspace() throws Exception {
    JMenuBar bar = Program.mainFrame().getJMenuBar();
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, HeaderTags.CONTRACT_MENU), Tags.CONTRACT_DETAILS).doClick());
    Program.waitFor(() -> MainMenuTest.pageWindow(Tags.CONTRACT_DETAILS.getText()) != null);
    restart();
    // no page window of the restored workspace is without something to restore
    List<WindowConfiguration> empty = Program.onEdt(() -> {
      List<WindowConfiguration> found = new ArrayList<WindowConfiguration>();
      for (Iterator it = m_config.getWindowsSettings().getWindowIterator(); it.hasNext();) {
        WindowConfiguration config = (WindowConfiguration) it.next();
        if ("MainFrame".equals(config.getName()) && !config.hasContent() && !config.hasDeferredContent())
          found.add(config);
      }
      return found;
    });
    assertEquals(List.of(), empty);
  }

  @Test
  public void aRowPastedIntoAQuotePageComesBackWithItsContract() throws Exception {
    Program.onEdt(() -> Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("TMZR"), null));
    CustomTable table = quotes();
    popup(table, 3, PageEditPaste.class);
    Program.waitFor(() -> row(table, 5003) == 3);
    restart();
    CustomTable again = quotes();
    Program.waitFor(() -> row(again, 5003) == 3);
  }

  @Test
  public void aHotkeyTheUserAddedRunsItsActionAfterARestart() throws Exception {
    MainFrame main = Program.mainFrame();
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(main.getJMenuBar(), HeaderTags.TOOLS_MENU), Tags.CONFIGURE_TOOLS).doClick());
    HotkeyDialog dialog = Program.waitForComponent(HotkeyDialog.class);
    JTextField key = Program.onEdt(() -> {
      JComboBox actions = Program.find(dialog, JComboBox.class);
      for (int i = 0; i < actions.getItemCount(); i++)
        if (actions.getItemAt(i) instanceof ShowMutualFundsAction)
          actions.setSelectedIndex(i);
      return Program.find(dialog, JTextField.class);
    });
    // Ctrl+Shift+M typed into the key field
    Program.onEdt(() -> key.requestFocusInWindow());
    Program.waitFor(() -> key.isFocusOwner());
    Program.onEdt(() -> key.dispatchEvent(new KeyEvent(key, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
        InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_M, KeyEvent.CHAR_UNDEFINED)));
    assertEquals("Ctrl+Shift+M", Program.onEdt(() -> key.getText()));
    Program.onEdt(() -> Program.button(dialog, Language.get("Add")).doClick());
    Program.onEdt(() -> Program.button(dialog, Language.get("Close")).doClick());
    restart();
    Keys.press(Program.mainFrame(), KeyEvent.VK_M, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
    Program.waitForComponent(MutualFundDlg.class);
  }

  @Test
  public void anEconomicEventsWindowOpensAtTheDefaultSizeAndComesBackAtItsBoundsWithItsRowsInView() throws Exception {
    JMenuBar bar = Program.mainFrame().getJMenuBar();
    JMenuItem events = Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, HeaderTags.TOOLS_MENU), TcoastTag.ECONOMIC_EVENTS));
    SwingUtilities.invokeLater(() -> events.doClick());
    Program.waitFor(() -> window(StreetCalendarTab.class) != null && calendarRowsShow());
    Rectangle bounds = Program.onEdt(() -> window(StreetCalendarTab.class).getBounds());
    // the default size, grown to fit the calendar (the calendar tab's resizeToFit)
    assertTrue(bounds.width >= LayoutDefaults.defaultWindowSize.width && bounds.height >= LayoutDefaults.defaultWindowSize.height);
    restart();
    Program.waitFor(() -> window(StreetCalendarTab.class) != null && window(StreetCalendarTab.class).getBounds().equals(bounds)
        && calendarRowsShow());
  }

  /** Whether the showing calendar view's table shows all its rows under the view's title. */
  private static boolean calendarRowsShow() {
    SplitPanel split = Program.find(window(StreetCalendarTab.class), SplitPanel.class, Component::isShowing);
    JTable table = split == null ? null : Program.find(split, JTable.class);
    return table != null && table.getRowCount() > 0
        && table.getVisibleRect().getMaxY() >= table.getCellRect(table.getRowCount() - 1, 0, true).getMaxY();
  }

  /** The main matrix's quote page, once its contract rows have their contracts. */
  public static CustomTable quotes() throws Exception {
    return Program.waitForComponent(CustomTable.class, t -> t.page() != null && t.getRowCount() > 4
        && !Record.isPlaceholder(t.page().getRow(1).getRecord()));
  }

  /** Right-clicks the row of the table and clicks the item of the action in its ticker menu (later). */
  public static void popup(CustomTable table, int row, Class<? extends HotkeyAction> action) throws Exception {
    Program.onEdt(() -> {
      Rectangle r = table.getCellRect(row, 0, true);
      table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
          r.x + 5, r.y + 2, 1, true, MouseEvent.BUTTON3));
    });
    TickerPopupMenu menu = Program.waitForComponent(TickerPopupMenu.class, Component::isShowing);
    JMenuItem item = Program.onEdt(() -> item(menu, action));
    SwingUtilities.invokeLater(() -> {
      MenuSelectionManager.defaultManager().clearSelectedPath();
      item.doClick();
    });
  }

  /** The item of the action in the menu or its submenus; null if none. */
  private static JMenuItem item(Container menu, Class<? extends HotkeyAction> action) {
    for (Component c : menu.getComponents()) {
      JMenuItem found = c instanceof JMenu ? item(((JMenu) c).getPopupMenu(), action) : null;
      if (found != null)
        return found;
      if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof HotkeyMenuAction
          && action.isInstance(((HotkeyMenuAction) ((JMenuItem) c).getAction()).getHotkeyAction()))
        return (JMenuItem) c;
    }
    return null;
  }

  /** The index of the contract's row in the table's page; -1 if none. */
  private static int row(CustomTable table, int conid) {
    for (int i = 0; i < table.page().getRowCount(); i++)
      if (table.page().getRow(i).getType() == jclient.RowEntry.CONTRACT && table.page().getRow(i).getRecord() != null
          && table.page().getRow(i).getRecord().getConid() == conid)
        return i;
    return -1;
  }

  /** The showing window with a page of the type; null if none. */
  private static TabWindow window(Class<?> page) {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow) w).containsTab(page))
        return (TabWindow) w;
    return null;
  }

  /** The showing account summary; null if none. */
  private static SummaryView summary() {
    for (Window w : Window.getWindows()) {
      SummaryView view = w.isShowing() ? Program.find(w, SummaryView.class) : null;
      if (view != null)
        return view;
    }
    return null;
  }

  /** The names of the summary's rows, as it shows them. */
  private static List<String> rows(SummaryView view) {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < view.getTable().getRowCount(); i++)
      names.add(String.valueOf(view.getTable().getValueAt(i, 0)));
    return names;
  }
}
