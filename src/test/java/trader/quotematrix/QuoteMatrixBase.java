package trader.quotematrix;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import org.junit.After;

import jclient.ClientConfig;
import jclient.CustomTable;
import jclient.FirstRunSetup;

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

  /**
   * Clicks the symbol's row in the quote matrix column that the program made current; the column's
   * table.
   */
  public static CustomTable clickRow(String symbol) throws Exception {
    return clickRow(Program.waitForComponent(CustomTable.class, t -> t.page() != null && row(t, symbol) >= 0
        && ClientConfig.getInstance().selectionTracker().getCurrent() == t), symbol);
  }

  /** Clicks the symbol's row in the table (again until the row is laid out and takes the click). */
  public static CustomTable clickRow(CustomTable table, String symbol) throws Exception {
    Program.waitFor(() -> row(table, symbol) >= 0);
    Program.waitFor(() -> {
      Rectangle cell = table.getCellRect(row(table, symbol), 0, true);
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
        table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, table.getWidth() / 2, cell.y + 1, 1, false, MouseEvent.BUTTON1));
      return table.getSelectedRow() == row(table, symbol);
    });
    return table;
  }

  private static int row(CustomTable table, String symbol) {
    for (int i = 0; i < table.getRowCount(); i++)
      if (table.page().getRow(i).getRecord() != null && symbol.equals(table.page().getRow(i).getRecord().getSymbol()))
        return i;
    return -1;
  }
}
