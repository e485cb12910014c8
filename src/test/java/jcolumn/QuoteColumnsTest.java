package jcolumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenuItem;

import org.junit.Test;

import jclient.ColumnChooser;
import jclient.CustomTable;
import jclient.Page;
import jclient.Record;
import jclient.RowModel;
import jclient.popup.ColumnToggleItems;

import jtable.row.RowTableModel;

import twslaunch.Program;

/**
 * The factory's quote columns show the quotes of rows bound to contracts; the chooser inserts the
 * columns a table lacks; a group row totals the volumes of its rows as they stream; the header
 * toggles show for the columns they apply to and switch their settings; the contract cell of a quote
 * page's row gives its tooltip.
 */
public class QuoteColumnsTest extends Program.Connected
{
  @Override
  protected boolean onQuoteMatrix(String test) { return test.startsWith("aComboRow"); }

  @Test
  public void quoteColumnsChooserGroupRowsAndHeaderToggles() throws Exception {
    Record first = contract(5001);
    Record second = contract(5002);
    Layout layout = new Layout("quotes");
    AtomicReference<RowTableModel> table = new AtomicReference<RowTableModel>();
    AtomicReference<RowModel> group = new AtomicReference<RowModel>();
    Program.onEdt(() -> {
      ColumnTypes.fill(layout, ColumnTypes.QUOTES);
      RowTableModel model = new RowTableModel(layout);
      model.setTreeEnabled(true);
      RowModel g = new RowModel(model);
      model.addRow(g);
      model.getRowTree().addChild(g, model.addRecord(first));
      model.getRowTree().addChild(g, model.addRecord(second));
      table.set(model);
      group.set(g);
    });
    RowTableModel model = table.get();

    // the columns of a contract row show its contract and its streaming quotes
    assertEquals("QRVX@SMART", Program.onEdt(() -> Column.textOf(model.getValueAt(1, 0))));
    Program.waitFor(() -> {
      double[] quote = m_server.quote(5001);
      return quote != null && QuoteField.BID.format(quote[0]).equals(model.getValueAt(1, 1))
        && QuoteField.ASK.format(quote[1]).equals(model.getValueAt(1, 2)) && QuoteField.LAST.format(quote[2]).equals(model.getValueAt(1, 3));
    });

    // the group row totals the volumes of its two rows, following their updates
    int volume = 6;
    assertEquals(QuoteField.VOLUME.getId(), layout.getColumnAt(volume).getId());
    Program.waitFor(() -> first.getHolder().getVolume() != Integer.MAX_VALUE && second.getHolder().getVolume() != Integer.MAX_VALUE
      && QuoteField.VOLUME.format((double)first.getHolder().getVolume() + second.getHolder().getVolume()).equals(model.getValueAt(0, volume)));
    String total = Program.onEdt(() -> (String)model.getValueAt(0, volume));
    Program.waitFor(() -> !total.equals(model.getValueAt(0, volume))
      && QuoteField.VOLUME.format((double)first.getHolder().getVolume() + second.getHolder().getVolume()).equals(model.getValueAt(0, volume)));
    // a price is no total: the group row shows none
    assertNull(Program.onEdt(() -> model.getValueAt(0, 3)));

    // the chooser offers the columns the layout lacks and inserts the one chosen where it was opened
    ColumnChooser chooser = Program.onEdt(() -> new ColumnChooser(model));
    Program.onEdt(() -> chooser.update(1));
    JMenuItem high = Program.onEdt(() -> item(chooser, QuoteField.HIGH.getTag().getText()));
    assertNotNull(high);
    assertNull(Program.onEdt(() -> item(chooser, QuoteField.BID.getTag().getText())));
    Program.onEdt(() -> high.doClick());
    assertEquals(ColumnTypes.QUOTES.length + 1, (int)Program.onEdt(() -> model.getColumnCount()));
    assertEquals(QuoteField.HIGH.getId(), (int)Program.onEdt(() -> model.getColumnAt(1).getId()));
    Program.waitFor(() -> QuoteField.HIGH.textOf(first) != null && QuoteField.HIGH.textOf(first).equals(model.getValueAt(1, 1)));

    // the header toggles of a price column: volume and time stamp tooltips and the price tags
    ColumnToggleItems toggles = Program.onEdt(() -> new ColumnToggleItems());
    javax.swing.JPopupMenu header = Program.onEdt(() -> {
      javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
      toggles.addTo(menu);
      toggles.updateForColumn(model.getColumnAt(4)); // the last price
      return menu;
    });
    JMenuItem vol = Program.onEdt(() -> (JMenuItem)header.getComponent(2));
    assertTrue(Program.onEdt(() -> vol.isVisible() && header.getComponent(1).isVisible() && header.getComponent(3).isVisible()));
    assertFalse(Program.onEdt(() -> header.getComponent(0).isVisible()));
    boolean shown = Program.onEdt(() -> m_config.settings().displaySettings().showVolTooltip());
    Program.onEdt(() -> vol.doClick());
    assertEquals(!shown, (boolean)Program.onEdt(() -> m_config.settings().displaySettings().showVolTooltip()));
    // none of them applies to the contract column
    Program.onEdt(() -> toggles.updateForColumn(model.getColumnAt(0)));
    assertFalse(Program.onEdt(() -> header.getComponent(1).isVisible() || vol.isVisible() || header.getComponent(3).isVisible()));
  }

  @Test
  public void aComboRowsContractCellHasItsDescriptionAsTooltip() throws Exception {
    CustomTable table = Program.waitForComponent(CustomTable.class, t -> t.page() != null && t.getColumnCount() > 0 && t.getRowCount() > 2
      && !Record.isPlaceholder(t.page().getRow(1).getRecord()) && !Record.isPlaceholder(t.page().getRow(2).getRecord()));
    Page page = table.page();
    // the arbitrage combo of two contract rows: hovering its contract cell shows its description
    Program.onEdt(() -> table.setRowSelectionInterval(1, 2));
    Program.onEdt(() -> page.onArbCombo());
    int row = Program.onEdt(() -> page.getRowCount() - 1);
    Record combo = Program.onEdt(() -> page.getRow(row).getRecord());
    assertEquals(ContractSingleDescColumn.getContractDesc(combo), Program.onEdt(() -> contractTip(table, row)));
    // the title row has no contract and no tooltip
    assertNull(Program.onEdt(() -> contractTip(table, 0)));
  }

  // the tooltip at the middle of the row's contract cell
  private static String contractTip(CustomTable table, int row) {
    int column = 0;
    while (table.getColumn(column, row).getId() != ColumnTypes.CONTRACT_DESCRIPTION)
      column++;
    java.awt.Rectangle cell = table.getCellRect(row, column, false);
    return table.getToolTipText(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + cell.width / 2, cell.y + cell.height / 2, 0, false));
  }

  private static JMenuItem item(javax.swing.JMenu menu, String text) {
    for (Component c : menu.getMenuComponents())
      if (c instanceof JMenuItem && text.equals(((JMenuItem)c).getText()))
        return (JMenuItem)c;
    return null;
  }
}
