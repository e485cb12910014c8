package trader.quotematrix;

import static org.junit.Assert.assertNotNull;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.Test;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * The menu of a matrix row without a contract inserts a column where it was opened; its rows ask
 * for the column's generic tick at once, and the column is saved with the matrix.
 */
public class QuoteMatrixInsertColumnTest extends QuoteMatrixBase
{
  @Test
  public void theRowMenuInsertsAColumnWhereItWasOpenedWithItsValuesAndItIsSaved() throws Exception {
    QuoteMatrixColumn column = topGainers();
    QuoteMatrixTable table = column.getMatrixTable();
    int columns = Program.onEdt(() -> table.getColumnCount());

    // the menu of the title row, opened on the second column, lists the columns to insert
    Program.onEdt(() -> table.handleRightClick(0, table.getCellRect(0, 1, true).getLocation()));
    JMenu insert = Program.onEdt(() -> (JMenu) menuButton(HeaderTags.INSERT_COLUMN.getText()));
    assertNotNull(insert);
    String name = HeaderTags.RT_HIST_VOL_LAST.getText();
    click(insert, name);

    // the column shows where the menu was opened, with QRVX's volatility (the stand-in's tick 411: 0.2815)
    Program.waitFor(() -> table.getColumnCount() == columns + 1 && name.equals(table.getColumnName(1))
        && ((JLabel) table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1)).getText().startsWith("28.1"));
    // it comes back at the next start under its name
    restart();
    QuoteMatrixColumn restored = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag())).getColumn(0);
    Program.waitFor(() -> restored.getMatrixTable().getColumnCount() == columns + 1 && name.equals(restored.getMatrixTable().getColumnName(1)));
  }
}
