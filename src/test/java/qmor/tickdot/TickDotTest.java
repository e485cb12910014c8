package qmor.tickdot;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import org.junit.Test;

import belvalio.WindowGroup;

import jclient.Record;

import jcolumn.Column;
import jcolumn.PriceTextRenderer;
import jcolumn.QuoteField;

import jutils.ResizePacerTask;

import trader.tab.TabWindow;

import twslaunch.Program;

import veldaren.table.sparse.SparseTable;

/**
 * The last price of a Quote Details window carries a tick dot that follows the ticks of the
 * streaming last price: green after an up tick, red after a down tick.
 */
public class TickDotTest extends Program.Connected
{
  private static final int CONID = 5001;

  @Test
  public void theDotOfTheLastPriceFollowsItsUpAndDownTicks() throws Exception {
    Record record = contract(CONID);
    Program.onEdt(() -> {
      m_config.getSettings().uiSettings().setShowTickDots(true);
      m_config.getWindowManager().getQuoteMatrixFrame().open(record, WindowGroup.GROUP_NONE);
    });
    Program.waitFor(() -> table() != null);
    SparseTable table = Program.onEdt(() -> table());

    boolean[] seen = new boolean[2];
    long end = System.currentTimeMillis() + 15000;
    while (!(seen[0] && seen[1]) && System.currentTimeMillis() < end) {
      Program.onEdt(() -> {
        Color dot = lastDot(table);
        // the dot shows the direction of the last tick
        if (record.isUpTick())
          assertTrue(ResizePacerTask.UP_TICK_COLOR.equals(dot));
        else if (record.isDownTick())
          assertTrue(ResizePacerTask.DOWN_TICK_COLOR.equals(dot));
        seen[0] |= ResizePacerTask.UP_TICK_COLOR.equals(dot);
        seen[1] |= ResizePacerTask.DOWN_TICK_COLOR.equals(dot);
      });
      Thread.sleep(100);
    }
    assertTrue("up and down ticks shown", seen[0] && seen[1]);

    // without tick dots the cell has none
    Program.onEdt(() -> m_config.getSettings().uiSettings().setShowTickDots(false));
    assertTrue(Program.onEdt(() -> lastDot(table) == null));
  }

  /** The dot colour of the last price's cell as the table renders it now. */
  private static Color lastDot(SparseTable table) {
    Column last = table.getSparseModel().getLayout().getColumn(QuoteField.LAST.getId());
    for (int r = 0; r < table.getRowCount(); r++)
      for (int c = 0; c < table.getColumnCount(); c++)
        if (table.getValueAt(r, c) == last) {
          Component cell = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
          return renderer((Container)cell).getTickDotColor();
        }
    throw new AssertionError("no last price field");
  }

  private static PriceTextRenderer renderer(Container cell) {
    for (Component c : cell.getComponents())
      if (c instanceof PriceTextRenderer)
        return (PriceTextRenderer)c;
    throw new AssertionError("no price renderer in " + cell);
  }

  private static SparseTable table() {
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing()) {
        SparseTable t = Program.find(w, SparseTable.class);
        if (t != null)
          return t;
      }
    return null;
  }
}
