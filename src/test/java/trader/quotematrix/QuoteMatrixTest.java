package trader.quotematrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jclient.RowEntry;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The Quote Matrix workspace on a first run: the matrices fill from the server's symbol lists, their
 * rows stream quotes, the sort and ticker menus act on a column, the columns follow the window's
 * width, and a matrix closed from its tab goes with its window. Saved, the matrix comes back at the
 * next start with its contracts loaded from the server through the start-up batch.
 */
public class QuoteMatrixTest extends QuoteMatrixBase
{
  @Test
  public void theMatrixShowsTheServersListsWithQuotesItsMenusActAndItFitsTheWidth() throws Exception {
    TabableOwner top = matrix(HeaderTags.TOP_MATRIX.getTag());
    QuoteMatrixPanel panel = TabableOwner.panelOf(top);
    Program.waitFor(() -> symbols(panel.getColumn(0)).equals(List.of("Top gainers", "QRVX", "HOLV", "BLNQ"))
        && symbols(panel.getColumn(1)).equals(List.of("Top losers", "PLVA", "TMZR", "BLNQ")));
    // every contract row gets its contract and its last price from the server
    Program.waitFor(() -> lastPrices(panel.getColumn(0)).size() == 3);
    assertEquals(4, Program.onEdt(() -> top.getMenuBar().getMenuCount()).intValue());

    // the sort menu orders the column's contracts by last price, descending
    QuoteMatrixColumn column = panel.getColumn(0);
    QuoteMatrixTable table = column.getMatrixTable();
    // (sorted again until the table's cells hold the prices that the records already have)
    Program.waitFor(() -> {
      SortMenu menu = QuoteMatrixTable._access$300(table);
      menu.applyToColumn(table, column.getColumn(1));
      for (Object item : allItems(menu))
        if (item instanceof SortItem && ((SortItem) item).getText().equals(HeaderTags.ALL_GROUPS.text()) && isDescending((SortItem) item))
          ((SortItem) item).doClick();
      List<Double> prices = lastPrices(column);
      for (int i = 1; i < prices.size(); i++)
        if (prices.get(i - 1) < prices.get(i))
          return false;
      return true;
    });

    // the Trading menu's new order item opens the order page for the selected contract
    Program.onEdt(() -> table.setRowSelectionInterval(1, 1));
    String symbol = Program.onEdt(() -> column.getRow(1).getSymbol());
    Program.onEdt(() -> TradingMenu.getNewOrderItem((TradingMenu) top.getMenuBar().getMenu(1)).doClick());
    Program.waitFor(() -> pageShown(top, name -> name.endsWith(" " + symbol)));
    // and its Sell item a sell order page
    Program.onEdt(() -> TradingMenu.getSellOrderItem((TradingMenu) top.getMenuBar().getMenu(1)).doClick());
    Program.waitFor(() -> pageShown(top, name -> name.startsWith(HeaderTags.SELL.getText() + " ") && name.endsWith(" " + symbol)));

    // opening the menus brings their items up to date with the selection: the order items of the
    // Trading menu need a selected contract
    Program.onEdt(() -> {
      JMenuBar bar = top.getMenuBar();
      for (int i = 0; i < bar.getMenuCount(); i++) {
        bar.getMenu(i).setSelected(true);
        bar.getMenu(i).setSelected(false);
      }
    });
    assertTrue(Program.onEdt(() -> TradingMenu.getNewOrderItem((TradingMenu) top.getMenuBar().getMenu(1)).isEnabled()));
    Program.onEdt(() -> table.clearSelection());
    Program.onEdt(() -> top.getMenuBar().getMenu(1).setSelected(true));
    assertTrue(!Program.onEdt(() -> TradingMenu.getNewOrderItem((TradingMenu) top.getMenuBar().getMenu(1)).isEnabled()));
    Program.onEdt(() -> top.getMenuBar().getMenu(1).setSelected(false));

    // the Account menu of a user who may trade lists the order and trade logs
    List<String> account = Program.onEdt(() -> {
      List<String> texts = new ArrayList<String>();
      for (java.awt.Component c : top.getMenuBar().getMenu(2).getMenuComponents())
        if (c instanceof javax.swing.JMenuItem && c.isVisible())
          texts.add(((javax.swing.JMenuItem) c).getText());
      return texts;
    });
    assertTrue(account.toString(), account.containsAll(List.of(HeaderTags.ORDER_LOG.text(), HeaderTags.TRADE_LOG.text())));

    // a right click on a contract shows its ticker menu with the matrix's sort menu
    Program.onEdt(() -> table.handleRightClick(1, table.getCellRect(1, 0, true).getLocation()));
    Program.waitFor(() -> QuoteMatrixTable._access$300(table).isShowing());
    Program.onEdt(() -> javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath());

    // a wider window gets more columns, a narrower one drops the empty ones again
    TabWindow window = Program.onEdt(() -> top.getFrame());
    Program.onEdt(() -> window.setSize(1600, window.getHeight()));
    Program.waitFor(() -> panel.getColumnCount() > 2);
    Program.onEdt(() -> window.setSize(300, window.getHeight()));
    Program.waitFor(() -> panel.getColumnCount() == 2);

    // closed from its tab, the matrix goes with its window
    SwingUtilities.invokeLater(() -> window.closePage(top));
    Program.answer(JOptionPane.OK_OPTION);
    Program.waitFor(() -> !window.isShowing());
  }

  /** Whether a window other than the matrix's shows a page whose name the test accepts. */
  private static boolean pageShown(TabableOwner matrix, Predicate<String> name) {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && w != matrix.getFrame())
        for (int i = 0; i < ((TabWindow) w).getTabCount(); i++)
          if (name.test(((TabWindow) w).getTab(i).getTabName()))
            return true;
    return false;
  }

  /** Waits for the matrix tab of the name and returns it. */
  static TabableOwner matrix(String name) throws Exception {
    List<TabableOwner> found = new ArrayList<TabableOwner>();
    Program.waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof TabWindow && w.isShowing())
          for (int i = 0; i < ((TabWindow) w).getTabCount(); i++)
            if (((TabWindow) w).getTab(i) instanceof TabableOwner && name.equals(((TabableOwner) ((TabWindow) w).getTab(i)).getName()))
              found.add((TabableOwner) ((TabWindow) w).getTab(i));
      return !found.isEmpty();
    });
    return found.get(0);
  }

  /** The texts of the column's rows that have content: titles and symbols. */
  static List<String> symbols(QuoteMatrixColumn column) {
    List<String> texts = new ArrayList<String>();
    for (RowEntry row : column.getRows())
      if (row.hasContent())
        texts.add(row.getText(column.getLayout()));
    return texts;
  }

  /** The last prices of the column's contract rows that have one, top to bottom. */
  static List<Double> lastPrices(QuoteMatrixColumn column) {
    List<Double> prices = new ArrayList<Double>();
    for (RowEntry row : column.getRows())
      if (row.getRecord() != null && row.getRecord().getLast() > 0)
        prices.add(row.getRecord().getLast());
    return prices;
  }

  private static List<Object> allItems(javax.swing.JMenu menu) {
    List<Object> items = new ArrayList<Object>();
    for (java.awt.Component c : menu.getMenuComponents()) {
      items.add(c);
      if (c instanceof javax.swing.JMenu)
        items.addAll(allItems((javax.swing.JMenu) c));
    }
    return items;
  }

  private static boolean isDescending(SortItem item) {
    return item.getParent() instanceof javax.swing.JPopupMenu
        && ((javax.swing.JPopupMenu) item.getParent()).getInvoker() instanceof SortDirectionMenu
        && ((SortDirectionMenu) ((javax.swing.JPopupMenu) item.getParent()).getInvoker()).getDirection() == QuoteMatrixSorterAlgo.SortType.DESCENDING;
  }
}
