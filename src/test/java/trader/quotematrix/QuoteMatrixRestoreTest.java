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

import javax.swing.JComponent;

import org.junit.Test;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * A quote matrix saved at exit comes back at the next start in its layout, with its rows' contracts
 * loaded from the server through the start-up batch of security definitions, and in its colours,
 * headers as cells, drawing all its rows and all the values of a row clicked.
 */
public class QuoteMatrixRestoreTest extends QuoteMatrixBase
{
  @Test
  public void aSavedMatrixComesBackWithItsContractsFromTheStartUpBatch() throws Exception {
    QuoteMatrixPanel panel = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> QuoteMatrixTest.lastPrices(panel.getColumn(1)).size() == 3);
    Program.waitFor(() -> whiteOnBlack(panel.getColumn(1).getMatrixTable().getTableHeader()));
    Program.stop(m_config);

    m_config = Program.start(m_dir);
    QuoteMatrixPanel restored = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag()));
    Program.waitFor(() -> m_config.getTabManager().getPageManager().isCompleted()
        && QuoteMatrixTest.lastPrices(restored.getColumn(1)).size() == 3);
    assertEquals(List.of("Top losers", "PLVA", "TMZR", "BLNQ"), Program.onEdt(() -> QuoteMatrixTest.symbols(restored.getColumn(1))));
    assertEquals("FD_QUOTE_MATRIX", Program.onEdt(() -> restored.getLayoutName()));
    assertEquals(4, Program.onEdt(() -> restored.getColumn(1).getColumnCount()).intValue());
    assertTrue(Program.onEdt(() -> m_config.getTabManager().getPageManager().getPendingPages().isEmpty()));
    // its cells and headers keep the matrix's white on black
    QuoteMatrixTable table = restored.getColumn(1).getMatrixTable();
    Program.waitFor(() -> whiteOnBlack(table.getTableHeader()));
    assertEquals(List.of(Color.WHITE, Color.BLACK), Program.onEdt(() -> {
      Component cell = table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
      return List.of(cell.getForeground(), cell.getBackground());
    }));
    // a repaint of its contract rows draws the last one (BLNQ, above a padding row) too, and each value
    // of the row clicked (TMZR) in its text colour
    QuoteMatrixBase.clickRow(table, "TMZR");
    Program.waitFor(() -> {
      BufferedImage image = paint(table, table.getCellRect(1, 0, true).union(table.getCellRect(3, 3, true)));
      return shows(image, table.getCellRect(3, 0, true), Color.WHITE) && IntStream.range(0, 4).allMatch(c -> shows(image,
          table.getCellRect(2, c, false), table.prepareRenderer(table.getCellRenderer(2, c), 2, c).getForeground()));
    });
  }

  // whether the header, laid out, draws white text on black
  private static boolean whiteOnBlack(JComponent header) {
    Rectangle all = new Rectangle(header.getSize());
    if (all.isEmpty())
      return false;
    BufferedImage image = paint(header, null);
    return shows(image, all, Color.WHITE) && shows(image, all, Color.BLACK);
  }

  // the component painted within the clip into an image of its size
  private static BufferedImage paint(JComponent c, Rectangle clip) {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setClip(clip);
    c.paint(g);
    g.dispose();
    return image;
  }

  // whether a pixel of the image's area has the colour
  private static boolean shows(BufferedImage image, Rectangle area, Color color) {
    return IntStream.range(0, area.width * area.height).anyMatch(i -> image.getRGB(area.x + i % area.width, area.y + i / area.width) == color.getRGB());
  }
}
