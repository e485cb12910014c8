package trader.quotematrix;

import static org.junit.Assert.assertNull;

import org.junit.Test;

import jcolumn.PriceTextRenderer;

import twslaunch.Program;

/**
 * With tick dots on, the matrix paints its rows without a contract (its title row) without a dot,
 * and the rows below them as well.
 */
public class QuoteMatrixTickDotTest extends QuoteMatrixBase
{
  @Test
  public void rowsWithoutAContractPaintWithoutATickDot() throws Exception {
    QuoteMatrixTable table = topGainers().getMatrixTable();
    Program.onEdt(() -> m_config.getSettings().uiSettings().setShowTickDots(true));

    // every cell of every row renders; the price cells of the title row have no dot
    Program.onEdt(() -> {
      for (int r = 0; r < table.getRowCount(); r++)
        for (int c = 0; c < table.getColumnCount(); c++) {
          PriceTextRenderer price = Program.find(table.prepareRenderer(table.getCellRenderer(r, c), r, c), PriceTextRenderer.class);
          if (r == 0 && price != null)
            assertNull(price.getTickDotColor());
        }
    });
  }
}
