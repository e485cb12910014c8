package trader.quotematrix;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;

import jclient.ClientConfig;
import jclient.CustomTable;
import jclient.FirstRunSetup;
import jclient.Record;
import jclient.popup.TickerPopupMenu;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * Base of the quote matrix tests: the stand-in and the program on a new settings folder, with the
 * Quote Matrix workspace of a first run.
 */
public abstract class QuoteMatrixBase extends Program.Connected
{
  @Override
  protected void prepare(File dir) {
    System.setProperty(FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
  }

  @After
  public void clearLayout() {
    System.clearProperty(FirstRunSetup.LAYOUT_PROPERTY);
  }

  /** The first column of the top matrix, once it lists the top gainers (a title row, then three contracts). */
  static QuoteMatrixColumn topGainers() throws Exception {
    QuoteMatrixColumn column = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag())).getColumn(0);
    Program.waitFor(() -> QuoteMatrixTest.symbols(column).equals(List.of("Top gainers", "QRVX", "HOLV", "BLNQ")));
    return column;
  }

  /** The button (or menu) of the text in a showing menu; null if none. */
  static AbstractButton menuButton(String text) {
    for (Window w : Window.getWindows())
      if (w.isShowing()) {
        AbstractButton b = Program.find(w, AbstractButton.class, x -> x.isShowing() && text.equals(x.getText()));
        if (b != null)
          return b;
      }
    return null;
  }

  /** Right-clicks the contract's row in a matrix and returns the ticker menu that shows. */
  protected static TickerPopupMenu tickerMenu(int conid) throws Exception {
    CustomTable table = Program.waitForComponent(CustomTable.class, t -> row(t, r -> r.getConid() == conid) >= 0);
    Program.onEdt(() -> {
      Rectangle cell = table.getCellRect(row(table, r -> r.getConid() == conid), 0, true);
      table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
          cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
    });
    return Program.waitForComponent(TickerPopupMenu.class);
  }

  /** Clicks the item of the text in the menu. */
  protected static void click(JMenu menu, String text) throws Exception {
    Program.onEdt(() -> {
      for (Component item : menu.getMenuComponents())
        if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText()))
          ((JMenuItem) item).doClick();
    });
  }

  /** Clicks the item of the text in the ticker menu of QRVX's row in the top gainers; returns the row's contract. */
  static Record clickTickerItem(String text) throws Exception {
    QuoteMatrixColumn column = topGainers();
    Program.waitFor(() -> column.getRow(1).getRecord() != null && column.getRow(1).getRecord().getConid() == 5001);
    QuoteMatrixTable table = column.getMatrixTable();
    Program.onEdt(() -> table.handleRightClick(1, table.getCellRect(1, 0, true).getLocation()));
    JPopupMenu menu = Program.waitForComponent(JPopupMenu.class, m -> m.isShowing() && item(m, text) != null);
    // later: the item may answer with a message box
    SwingUtilities.invokeLater(() -> {
      item(menu, text).doClick();
      MenuSelectionManager.defaultManager().clearSelectedPath();
    });
    return Program.onEdt(() -> column.getRow(1).getRecord());
  }

  // the item of the text in the menu or its submenus; null when none
  private static JMenuItem item(java.awt.Container menu, String text) {
    for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents()) {
      JMenuItem found = c instanceof JMenu ? item((JMenu) c, text) : null;
      if (found != null)
        return found;
      if (c instanceof JMenuItem && !(c instanceof JMenu) && text.equals(((JMenuItem) c).getText()))
        return (JMenuItem) c;
    }
    return null;
  }

  /**
   * Clicks the symbol's row in the quote matrix column that the program made current; the column's
   * table.
   */
  public static CustomTable clickRow(String symbol) throws Exception {
    return clickRow(Program.waitForComponent(CustomTable.class, t -> t.page() != null && row(t, r -> symbol.equals(r.getSymbol())) >= 0
        && ClientConfig.getInstance().selectionTracker().getCurrent() == t), symbol);
  }

  /** Clicks the symbol's row in the table (again until the row is laid out and takes the click). */
  public static CustomTable clickRow(CustomTable table, String symbol) throws Exception {
    Program.waitFor(() -> row(table, r -> symbol.equals(r.getSymbol())) >= 0);
    Program.waitFor(() -> {
      Rectangle cell = table.getCellRect(row(table, r -> symbol.equals(r.getSymbol())), 0, true);
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
        table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, table.getWidth() / 2, cell.y + 1, 1, false, MouseEvent.BUTTON1));
      return table.getSelectedRow() == row(table, r -> symbol.equals(r.getSymbol()));
    });
    return table;
  }

  // the first row of the page whose contract the test accepts; -1 when none
  private static int row(CustomTable table, Predicate<Record> test) {
    for (int i = 0; table.page() != null && i < table.page().getRowCount(); i++)
      if (table.page().getRow(i).getRecord() != null && test.test(table.page().getRow(i).getRecord()))
        return i;
    return -1;
  }
}
