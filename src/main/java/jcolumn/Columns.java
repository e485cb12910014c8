package jcolumn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jxmlable.DontObfuscate;

/**
 * The columns of a layout, in display order.
 */
public class Columns implements DontObfuscate, Iterable<Column>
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
}
