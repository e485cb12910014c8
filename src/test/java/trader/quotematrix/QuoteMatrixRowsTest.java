package trader.quotematrix;

import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.Test;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * The menu of a quote page's row without a contract deletes the selected rows of the page.
 */
public class QuoteMatrixRowsTest extends QuoteMatrixBase
{
  @Test
  public void theRowMenuDeletesTheSelectedRow() throws Exception {
    TabableOwner top = QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag());
    QuoteMatrixColumn column = TabableOwner.panelOf(top).getColumn(0);
    Program.waitFor(() -> QuoteMatrixTest.symbols(column).equals(List.of("Top gainers", "QRVX", "HOLV", "BLNQ")));

    // the title row has no contract: its menu is the page's row menu
    QuoteMatrixTable table = column.getMatrixTable();
    Program.onEdt(() -> table.handleRightClick(0, table.getCellRect(0, 0, true).getLocation()));
    AbstractButton delete = Program.onEdt(() -> deleteButton());
    assertNotNull(delete);
    Program.onEdt(() -> delete.doClick());

    Program.waitFor(() -> QuoteMatrixTest.symbols(column).equals(List.of("QRVX", "HOLV", "BLNQ")));
  }

  // the delete button of a showing menu
  private static AbstractButton deleteButton() {
    for (Window w : Window.getWindows())
      if (w.isShowing()) {
        AbstractButton b = Program.find(w, AbstractButton.class, x -> x.isShowing() && HeaderTags.DELETE_ROWS.getText().equals(x.getText()));
        if (b != null)
          return b;
      }
    return null;
  }
}
