package trader.quotematrix;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import jclient.ArTickerEntry;
import jclient.Page;

import jcolumn.Layout;

import pelbetec.selection.Context;
import pelbetec.selection.SelectionProvider;

import trader.configuration.data.TraderConfig;
import trader.tab.Tabable;

/**
 * One column of the quote matrix: a page of quote rows in the matrix's layout, shown by its own
 * narrow table. The panel adds and removes rows at the end to pad the columns to its height. While
 * its rows are sorted, a change of a row's values sorts them again.
 */
class QuoteMatrixColumn extends Page
{
  static final Color BACKGROUND = Color.BLACK;
  static final Color GRID_COLOR = new Color(48, 48, 48);
  static final int DEFAULT_ROW_HEIGHT = 16;
  static final Color DEFAULT_FOREGROUND = Color.WHITE;
  static final Color DEFAULT_BACKGROUND = Color.BLACK;

  private final TabableOwner owner;
  private final int index;

  QuoteMatrixColumn(TabableOwner owner, int index, Layout layout)
  {
    super(layout);
    this.owner = owner;
    this.index = index;
    addTableModelListener(new QuoteMatrixModelListener(this));
  }

  /** The position of the column in the matrix, from the left. */
  int getIndex() { return index; }

  QuoteMatrixTable getMatrixTable()
  {
    return (QuoteMatrixTable) getTable();
  }

  public Tabable getTab() { return owner; }

  TabableOwner getTabable() { return owner; }

  public Context getContext() { return Context.QUOTE_MATRIX_PAGE; }

  /** The matrix's settings. */
  TraderConfig getSettings() { return owner.getConfiguration(); }

  @Override
  public QuoteMatrixSorter getSorter()
  {
    return (QuoteMatrixSorter) super.getSorter();
  }

  /** Adds a blank row at the end; padding rows are added without telling the table at once. */
  void appendRow(boolean padding)
  {
    appendRow();
  }

  void removeRow(int row)
  {
    removeRowAt(row);
  }

  /** The selection of the column's table. */
  SelectionProvider selectionContext()
  {
    return getTable() instanceof SelectionProvider ? (SelectionProvider) getTable() : SelectionProvider.NONE;
  }

  void enableSelection()
  {
    getTable().setRowSelectionAllowed(true);
  }

  void disableSelection()
  {
    getTable().clearSelection();
    getTable().setRowSelectionAllowed(false);
  }

  /** The cell of the matrix that shows the column: its table under its header. */
  Component getComponent()
  {
    Component parent = getTable().getParent();
    return parent != null ? parent : getTable();
  }

  /** Adds the column's rows to the saved rows, top to bottom. */
  void saveTo(ArTickerEntry entries)
  {
    super.saveTo(entries);
  }

  /** A row's values changed while the rows are sorted: they are sorted again later. */
  static void onTableChanged(QuoteMatrixColumn column, TableModelEvent evt)
  {
    QuoteMatrixSorter sorter = column.getSorter();
    if (sorter == null || evt.getType() != TableModelEvent.UPDATE || evt.getFirstRow() != evt.getLastRow()
        || evt.getFirstRow() == TableModelEvent.HEADER_ROW)
      return;
    QuoteMatrixSortModel model = sorter.getSortModel();
    if (model.isResorting() || model.getColumn() == null)
      return;
    model.setDirty(true);
    SwingUtilities.invokeLater(new QuoteMatrixRefreshTask(column));
  }
}
