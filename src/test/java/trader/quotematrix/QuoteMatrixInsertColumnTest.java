package trader.quotematrix;

import static org.junit.Assert.assertNotNull;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * The menu of a matrix row without a contract inserts a column where it was opened; the column is
 * saved with the matrix.
 */
public class QuoteMatrixInsertColumnTest extends QuoteMatrixBase
{
  @Test
  public void theRowMenuInsertsAColumnWhereItWasOpenedAndItIsSaved() throws Exception {
    QuoteMatrixColumn column = topGainers();
    QuoteMatrixTable table = column.getMatrixTable();
    int columns = Program.onEdt(() -> table.getColumnCount());

    // the menu of the title row, opened on the second column, lists the columns to insert
    Program.onEdt(() -> table.handleRightClick(0, table.getCellRect(0, 1, true).getLocation()));
    JMenu insert = Program.onEdt(() -> (JMenu) menuButton(HeaderTags.INSERT_COLUMN.getText()));
    assertNotNull(insert);
    JMenuItem item = Program.onEdt(() -> (JMenuItem) insert.getMenuComponent(0));
    String name = item.getText();
    Program.onEdt(() -> item.doClick());

    // the column shows where the menu was opened, and comes back at the next start
    Program.waitFor(() -> table.getColumnCount() == columns + 1 && name.equals(table.getColumnName(1)));
    restart();
    QuoteMatrixColumn restored = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag())).getColumn(0);
    Program.waitFor(() -> name.equals(restored.getMatrixTable().getColumnName(1)));
  }
}
