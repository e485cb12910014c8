package jcolumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxmlable.DontObfuscate;

/**
 * The columns of a layout, in display order.
 */
public class Columns implements DontObfuscate, Iterable<Column>, TickerColumns
{
  private List<Column> m_columns = new ArrayList<Column>();

  public void addColumn(Column column) { m_columns.add(column); }

  public void clear() { m_columns.clear(); }

  public int size() { return m_columns.size(); }

  public Column get(int index) { return m_columns.get(index); }

  public Iterator<Column> iterator() { return m_columns.iterator(); }

  /** The columns as a list that cannot be changed. */
  public List<Column> asList() { return java.util.Collections.unmodifiableList(m_columns); }

  /** The column with the type id; null when there is none. */
  public Column findColumn(int id) {
    for (Column c : m_columns) {
      if (c.getId() == id) {
        return c;
      }
    }
    return null;
  }

  /** Lets the table compute every width again (after a font change). */
  public void invalidateWidths() {
    for (Column c : m_columns) {
      c.setWidth(Column.AUTO_WIDTH);
    }
  }

  /** Adds the column at the index; at the end when the index is out of range. */
  public void insertColumn(int index, Column column) {
    m_columns.add(index >= 0 && index <= m_columns.size() ? index : m_columns.size(), column);
  }

  public void removeColumn(Column column) { m_columns.remove(column); }

  public int indexOf(Column column) { return m_columns.indexOf(column); }


  /** Adds a new column of each kind, in order (ColumnTypes.create); an unknown kind is left out. */
  public void addColumn(int[] types) {
    for (int type : types) {
      Column column = ColumnTypes.create(type);
      if (column != null) {
        m_columns.add(column);
      }
    }
  }


  /** Adds a new column of the id (ColumnTypes.create) unless the list has one; an unknown id adds nothing. */
  public void addColumn(int id) {
    if (findColumn(id) == null) {
      Column column = ColumnTypes.create(id);
      if (column != null) {
        m_columns.add(column);
      }
    }
  }

  /** The column of the id; null when there is none. */
  public Column getColumn(int id) { return findColumn(id); }

  /** Moves the column to the index (clamped); a column not in the list is left out. */
  public void moveColumn(Column column, int index) {
    if (column != null && m_columns.remove(column)) {
      m_columns.add(Math.max(0, Math.min(index, m_columns.size())), column);
    }
  }


  /** Whether a column of the type id is among them. */
  public boolean contains(int id) { return findColumn(id) != null; }
}
