package jcolumn;

import java.awt.Font;

import jclient.Record;
import jclient.Row;

/**
 * The font style of a row's contract text: bold while the contract is highlighted.
 */
public class RowStyles
{
  public static boolean isHighlighted(Row row) {
    Record r = row.getRecord();
    return !Record.isEmpty(r) && r.getHolder().isHighlighted();
  }

  /** The highlight was shown to the user: it is cleared. */
  public static void markShown(Row row) {
    Record r = row.getRecord();
    if (!Record.isEmpty(r)) {
      r.getHolder().setHighlighted(false);
    }
  }

  public static int styleOf(Row row, MultiTextRenderer renderer) { return isHighlighted(row) ? Font.BOLD : Font.PLAIN; }

  /** Gives the renderer the row's font style. */
  public static void decorate(Layout layout, Row row, MultiTextRenderer renderer) {
    Font font = renderer.getFont();
    if (font != null) {
      renderer.setFont(font.deriveFont(styleOf(row, renderer)));
    }
  }
}
