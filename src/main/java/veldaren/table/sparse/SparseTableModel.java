package veldaren.table.sparse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.row.ColumnOrder;
import jtable.row.RowContainer;
import jtable.row.ScrollState;

/**
 * Lays the columns (fields) of a layout out as cells, row by row, a given number of cells wide.
 * Each cell's value is its field; the container of the one record row.
 */
public class SparseTableModel extends jtable.basic.TableContext implements RowContainer
{
  private Layout m_layout;
  private final SparseDataModel m_data;
  private int m_cellsPerRow = 1;

  public SparseTableModel(Layout layout, SparseDataModel data)
  {
    m_layout = layout;
    m_data = data;
  }

  public Layout getLayout()
  {
    return m_layout;
  }

  public SparseDataModel getDataModel()
  {
    return m_data;
  }

  /** The fields shown: the layout's columns; filtered, only those with a value. */
  public List<Column> getFields()
  {
    if (m_layout == null)
      return Collections.<Column>emptyList();
    if (!m_data.isFiltered())
      return m_layout.getColumns();
    List<Column> fields = new ArrayList<Column>();
    for (Column column : m_layout.getColumns())
    {
      if (m_data.getValue(column) != null)
        fields.add(column);
    }
    return fields;
  }

  public int getCellsPerRow()
  {
    return m_cellsPerRow;
  }

  /** Lays the fields out with that many cells a row (at least one). */
  public void setCellsPerRow(int cells)
  {
    cells = Math.max(1, cells);
    if (cells == m_cellsPerRow)
      return;
    m_cellsPerRow = cells;
    fireTableStructureChanged();
  }

  public int getRowCount()
  {
    return (getFields().size() + m_cellsPerRow - 1) / m_cellsPerRow;
  }

  public int getColumnCount()
  {
    return m_cellsPerRow;
  }

  /** The field of the cell; null past the last one. */
  public Object getValueAt(int row, int column)
  {
    int index = row * m_cellsPerRow + column;
    List<Column> fields = getFields();
    return index < fields.size() ? fields.get(index) : null;
  }

  public void removeRow(Object row)
  {
    fireTableDataChanged();
  }

  public void refreshRow(Object row)
  {
    m_data.onRowChanged();
  }

  /** All of the one record row is always in view. */
  public ScrollState getScrollState()
  {
    return new ScrollState()
    {
      public int getPosition()
      {
        return 0;
      }
    };
  }

  /** The fields keep the layout's order. */
  public ColumnOrder getColumnModel()
  {
    return new ColumnOrder()
    {
      public int convertToView(int modelIndex)
      {
        return modelIndex;
      }
    };
  }

  /** Drops the layout; the model shows nothing afterwards. */
  public void release()
  {
    m_layout = null;
    fireTableStructureChanged();
  }

  /** The one record row is the table's row 0 (its cells are the fields); -1 for other rows. */
  public int indexOf(Object row)
  {
    return row != null && row == m_data.getRecordRow() ? 0 : -1;
  }

  /** The cells have no header: their columns are unnamed. */
  public String getColumnName(int column)
  {
    return "";
  }
}
