package trader.quotematrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * A quote matrix saved at exit comes back at the next start in its layout, with its rows' contracts
 * loaded from the server through the start-up batch of security definitions, and in its colours,
 * drawing all its rows.
 */
public class QuoteMatrixRestoreTest extends QuoteMatrixBase
{
  @Test
  public void aSavedMatrixComesBackWithItsContractsFromTheStartUpBatch() throws Exception {
    QuoteMatrixPanel panel = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> QuoteMatrixTest.lastPrices(panel.getColumn(1)).size() == 3);
    Program.stop(m_config);

    m_config = Program.start(m_dir);
    QuoteMatrixPanel restored = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> m_config.getTabManager().getPageManager().isCompleted()
        && QuoteMatrixTest.lastPrices(restored.getColumn(1)).size() == 3);
    assertEquals(List.of("Top losers", "PLVA", "TMZR", "BLNQ"), Program.onEdt(() -> QuoteMatrixTest.symbols(restored.getColumn(1))));
    assertEquals("FD_QUOTE_MATRIX", Program.onEdt(() -> restored.getLayoutName()));
    assertEquals(4, Program.onEdt(() -> restored.getColumn(1).getColumnCount()).intValue());
    assertTrue(Program.onEdt(() -> m_config.getTabManager().getPageManager().getPendingPages().isEmpty()));
    // its cells keep the matrix's white on black
    QuoteMatrixTable table = restored.getColumn(1).getMatrixTable();
    assertEquals(List.of(Color.WHITE, Color.BLACK), Program.onEdt(() -> {
      Component cell = table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
      return List.of(cell.getForeground(), cell.getBackground());
    }));
    // a repaint of its contract rows draws the last one (BLNQ, above a padding row) too
    Rectangle last = Program.onEdt(() -> table.getCellRect(3, 0, true));
    BufferedImage image = new BufferedImage(last.width, last.y + last.height, BufferedImage.TYPE_INT_RGB);
    Program.onEdt(() -> {
      Graphics g = image.getGraphics();
      g.setClip(table.getCellRect(1, 0, true).union(last));
      table.paint(g);
      g.dispose();
    });
    assertTrue(IntStream.range(0, last.width * last.height).anyMatch(i -> image.getRGB(i % last.width, last.y + i / last.width) == Color.WHITE.getRGB()));
  }
}
