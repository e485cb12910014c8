package trader.quotematrix;

import static org.junit.Assert.assertNotNull;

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
    QuoteMatrixColumn column = topGainers();

    // the title row has no contract: its menu is the page's row menu
    QuoteMatrixTable table = column.getMatrixTable();
    Program.onEdt(() -> table.handleRightClick(0, table.getCellRect(0, 0, true).getLocation()));
    AbstractButton delete = Program.onEdt(() -> menuButton(HeaderTags.DELETE_ROWS.getText()));
    assertNotNull(delete);
    Program.onEdt(() -> delete.doClick());

    Program.waitFor(() -> QuoteMatrixTest.symbols(column).equals(List.of("QRVX", "HOLV", "BLNQ")));
  }
}
