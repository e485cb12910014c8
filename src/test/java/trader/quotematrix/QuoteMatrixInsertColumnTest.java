package trader.quotematrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Color;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.Test;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * The menu of a matrix row without a contract inserts a column where it was opened; its rows ask
 * for the column's generic tick at once, it takes the matrix's colours, and the column is saved with
 * the matrix.
 */
public class QuoteMatrixInsertColumnTest extends QuoteMatrixBase
{
  @Test
  public void theRowMenuInsertsAColumnWhereItWasOpenedWithItsValuesAndItIsSaved() throws Exception {
    QuoteMatrixColumn column = topGainers();
    QuoteMatrixTable table = column.getMatrixTable();
    int columns = Program.onEdt(() -> table.getColumnCount());

    // the menu of the title row, opened on the second column, lists the columns to insert
    String name = HeaderTags.RT_HIST_VOL_LAST.getText();
    insert(table, name);

    // the column shows where the menu was opened, with QRVX's volatility (the stand-in's tick 411: 0.2815)
    Program.waitFor(() -> table.getColumnCount() == columns + 1 && name.equals(table.getColumnName(1))
        && ((JLabel) table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1)).getText().startsWith("28.1"));
    // in the matrix's white, as its other columns
    assertEquals(Color.WHITE, Program.onEdt(() -> table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1).getForeground()));
    // it comes back at the next start under its name, in white, and a column inserted then is white too
    restart();
    QuoteMatrixTable again = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag())).getColumn(0).getMatrixTable();
    Program.waitFor(() -> again.getColumnCount() == columns + 1 && name.equals(again.getColumnName(1)));
    insert(again, HeaderTags.CLOSE.getText());
    Program.waitFor(() -> again.getColumnCount() == columns + 2 && HeaderTags.CLOSE.getText().equals(again.getColumnName(1)));
    assertEquals(List.of(Color.WHITE, Color.WHITE), Program.onEdt(() -> List.of(again.prepareRenderer(again.getCellRenderer(1, 1), 1, 1).getForeground(),
        again.prepareRenderer(again.getCellRenderer(1, 2), 1, 2).getForeground())));
  }

  // clicks the item of the name in the insert menu of the table's title row, opened on its second column
  private static void insert(QuoteMatrixTable table, String name) throws Exception {
    Program.onEdt(() -> table.handleRightClick(0, table.getCellRect(0, 1, true).getLocation()));
    JMenu insert = Program.onEdt(() -> (JMenu) menuButton(HeaderTags.INSERT_COLUMN.getText()));
    assertNotNull(insert);
    click(insert, name);
  }
}
