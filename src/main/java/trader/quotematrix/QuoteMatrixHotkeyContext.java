package trader.quotematrix;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import jclient.KeyHandler;
import jclient.Record;

import jcolumn.Columns;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyContext;
import trader.order.OrderSource;

/**
 * The hotkey side of a quote matrix: its hotkeys act on the selected rows of the active column; a
 * hotkey selects the rows of the given contracts there.
 */
class QuoteMatrixHotkeyContext extends HotkeyContext
{
  private final TabableOwner owner;

  QuoteMatrixHotkeyContext(TabableOwner owner)
  {
    super(OrderSource.QUOTE_MATRIX);
    this.owner = owner;
  }

  public Context getSourceContext() { return Context.QUOTE_MATRIX_PAGE; }

  public Context getTargetContext() { return Context.QUOTE_MATRIX_PAGE; }

  public JFrame getFrame() { return owner.getFrame(); }

  public void refresh()
  {
    TabableOwner.panelOf(owner).repaint();
  }

  public HotkeyMgr getHotkeyMgr() { return owner.getHotkeyMgr(); }

  public Columns getColumns() { return owner.getLayout().getColumnList(); }

  /** Selects the active column's rows of the items' contracts; true when any was found. */
  public boolean select(SelectionItem[] items)
  {
    QuoteMatrixColumn column = (QuoteMatrixColumn) owner.getActivePage();
    if (column == null)
      return false;
    boolean found = false;
    for (SelectionItem item : items)
    {
      for (int row = 0; row < column.getRowCount(); row++)
      {
        Record record = column.getRow(row).getRecord();
        if (record != null && record == item.getRecord())
        {
          column.getTable().addRowSelectionInterval(row, row);
          found = true;
        }
      }
    }
    return found;
  }

  /** Clears the selection of the active column's rows of the items' contracts. */
  public boolean deselect(SelectionItem[] items)
  {
    QuoteMatrixColumn column = (QuoteMatrixColumn) owner.getActivePage();
    if (column == null)
      return false;
    boolean found = false;
    List<SelectionItem> list = Arrays.asList(items);
    for (int row = 0; row < column.getRowCount(); row++)
    {
      for (SelectionItem item : list)
      {
        if (column.getRow(row).getRecord() != null && column.getRow(row).getRecord() == item.getRecord())
        {
          column.getTable().removeRowSelectionInterval(row, row);
          found = true;
        }
      }
    }
    return found;
  }

  public KeyHandler getKeyHandler()
  {
    return owner.getFrame() == null ? null : owner.getFrame().getKeyHandler();
  }
}
