package trader.quotedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import belvalio.WindowGroup;

import jclient.LayoutDefaults;
import jclient.MainFrame;
import jclient.Record;

import jcolumn.Column;
import jcolumn.PriceTextRenderer;
import jcolumn.QuoteField;

import pelbetec.ShowDetailsAction;
import pelbetec.ShowHotkeyPopup;

import trader.common.tag.HeaderTags;

import trader.tab.TabWindow;
import trader.workspace.WorkspaceRestartTest;

import twslaunch.Program;

import veldaren.table.sparse.SparseTable;

/**
 * The Quote Details window of a contract shows the contract's quote fields as they stream from the
 * server; opening the same contract again brings its tab back instead of a second window; its
 * Hotkeys menu shows the hotkey popup; opened from a quote row it shows its values in white, comes
 * at the default window size, and the next start brings it back beside the main window.
 */
public class QuoteDetailsTest extends Program.Connected
{
  private static final int CONID = 5001;

  @Override
  protected boolean onQuoteMatrix(String test) { return test.startsWith("theWindowComesBack"); }

  @Test
  public void theWindowShowsTheContractsStreamingQuoteFields() throws Exception {
    Record record = contract(CONID);
    Program.onEdt(() -> m_config.getWindowManager().getQuoteMatrixFrame().open(record, WindowGroup.GROUP_NONE));
    Program.waitFor(() -> tables().size() == 1);
    SparseTable table = Program.onEdt(() -> tables().get(0));
    assertEquals(record, Program.onEdt(() -> table.getSparseModel().getDataModel().getRecordRow().getRecord()));

    // the default fields of the window, with their labels
    List<String> labels = Program.onEdt(() -> {
      List<String> l = new ArrayList<String>();
      for (Column c : table.getSparseModel().getLayout().getColumns())
        l.add(c.getHeaderText());
      return l;
    });
    assertTrue(labels.toString(), labels.containsAll(java.util.Arrays.asList("LAST", "BID", "ASK", "VOLUME", "CHANGE")));

    // the last, bid and ask fields follow the stand-in's prices
    Program.waitFor(() -> {
      double[] quote = m_server.quote(CONID);
      return quote != null && QuoteField.LAST.format(quote[2]).equals(field(table, QuoteField.LAST))
        && QuoteField.BID.format(quote[0]).equals(field(table, QuoteField.BID))
        && QuoteField.ASK.format(quote[1]).equals(field(table, QuoteField.ASK));
    });
    String first = Program.onEdt(() -> field(table, QuoteField.LAST) + field(table, QuoteField.VOLUME));
    Program.waitFor(() -> !first.equals(field(table, QuoteField.LAST) + field(table, QuoteField.VOLUME)));
    assertNotNull(Program.onEdt(() -> field(table, QuoteField.VOLUME)));

    // a second open of the contract re-activates its tab
    Program.onEdt(() -> m_config.getWindowManager().getQuoteMatrixFrame().open(record, WindowGroup.GROUP_NONE));
    Thread.sleep(500);
    assertEquals(1, (int)Program.onEdt(() -> tables().size()));
  }

  @Test
  public void theWindowComesBackWithItsContractWhenTheWorkspaceIsRestored() throws Exception {
    // a contract row's Details item of the Quote Matrix workspace's quote page
    WorkspaceRestartTest.popup(WorkspaceRestartTest.quotes(), 1, ShowDetailsAction.class);
    Program.waitFor(() -> window(CONID) != null);
    // its values show white on the table's black
    SparseTable table = Program.onEdt(() -> Program.find(window(CONID), SparseTable.class));
    Program.waitFor(() -> field(table, QuoteField.LAST) != null);
    assertEquals(Color.WHITE, Program.onEdt(() -> Program.find(table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0), PriceTextRenderer.class).getForeground()));
    // it opens at the default size
    assertEquals(LayoutDefaults.defaultWindowSize, Program.onEdt(() -> window(CONID).getSize()));
    Rectangle main = Program.mainFrame().getBounds();
    restart();
    // the restored window, not the main window, looks its contract up again and streams its quotes
    Program.waitFor(() -> window(CONID) != null && !(window(CONID) instanceof MainFrame)
      && field(Program.find(window(CONID), SparseTable.class), QuoteField.LAST) != null);
    assertEquals(main, Program.mainFrame().getBounds());
  }

  @Test
  public void theCloseItemOfTheWindowsHotkeyPopupClosesIt() throws Exception {
    // the first test's contract: the first run of a later test in this JVM gets the first test's
    // window back (the first-run workspace lives as long as the JVM), and a window for another
    // contract would ask where to open
    Record record = contract(CONID);
    Program.onEdt(() -> m_config.getWindowManager().getQuoteMatrixFrame().open(record, WindowGroup.GROUP_NONE));
    Program.waitFor(() -> window(record) != null);
    TabWindow window = Program.onEdt(() -> window(record));
    // the item of the Hotkeys menu, which has closed when it acts, shows the popup at the window
    JMenuItem show = Program.onEdt(() -> {
      for (java.awt.Component item : Program.find(window.getJMenuBar(), JMenu.class, m -> HeaderTags.HOTKEYS_MENU.getText().equals(m.getText())).getMenuComponents())
        if (item instanceof JMenuItem && ShowHotkeyPopup.popupKey.getText().equals(((JMenuItem) item).getText()))
          return (JMenuItem) item;
      return null;
    });
    Program.onEdt(() -> show.doClick());
    Program.onEdt(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && Program.find(w, JMenuItem.class, i -> i.getAction() instanceof QuoteDetailsCloseAction) != null)
          Program.find(w, JMenuItem.class, i -> i.getAction() instanceof QuoteDetailsCloseAction).doClick();
    });
    Program.waitFor(() -> !window.isDisplayable());
  }

  /** The showing window whose quote details page shows the contract; null when there is none. */
  private static TabWindow window(int conid) {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow) w).getSelectedTab() instanceof QuoteDetailsTab
        && ((QuoteDetailsTab) ((TabWindow) w).getSelectedTab()).getModel().getContract() != null
        && ((QuoteDetailsTab) ((TabWindow) w).getSelectedTab()).getModel().getContract().getConid() == conid)
        return (TabWindow) w;
    return null;
  }

  /** The showing window whose quote details page lists the contract; null when there is none. */
  private static TabWindow window(Record record) {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow) w).getSelectedTab() instanceof QuoteDetailsTab
        && ((QuoteDetailsTab) ((TabWindow) w).getSelectedTab()).getModel().isListed(record))
        return (TabWindow) w;
    return null;
  }

  /** The text the window shows in the field; null while it has none. */
  private static String field(SparseTable table, QuoteField field) {
    Column column = table.getSparseModel().getLayout().getColumn(field.getId());
    Object value = table.getSparseModel().getDataModel().getValue(column);
    return value == null ? null : value.toString();
  }

  /** The sparse tables of the showing quote details windows. */
  private static List<SparseTable> tables() {
    List<SparseTable> tables = new ArrayList<SparseTable>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing())
        tables.addAll(Program.findAll(w, SparseTable.class));
    return tables;
  }
}
