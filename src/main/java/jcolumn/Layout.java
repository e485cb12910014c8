package jcolumn;

import jxmlable.DontObfuscate;

/**
 * A column layout of a table: its id and name, its columns and its options.
 */
public class Layout implements DontObfuscate
{
  /** The options of a layout: whether its columns need data of their own (column subscriptions). */
  public static class Options implements DontObfuscate
  {
    private boolean m_columnDataRequired;

    public boolean isColumnDataRequired() { return m_columnDataRequired; }

    public void setColumnDataRequired(boolean required) { m_columnDataRequired = required; }
  }

  private String m_id;
  private String m_name;
  private Columns m_columns = new Columns();
  private Options m_options = new Options();

  public Layout() {
  }

  public Layout(String name) {
    m_name = name;
  }

  public String getId() { return m_id; }

  public void setId(String id) { m_id = id; }

  public String getName() { return m_name; }

  public Columns getColumnList() { return m_columns; }

  public java.util.List<Column> getColumns() { return m_columns.asList(); }

  /** The column with the type id; null when the layout has none. */
  public Column getColumn(int id) { return m_columns.findColumn(id); }

  public Options getOptions() { return m_options; }

  /** A copy with copies of the columns and options. */
  public Layout createCopy() {
    Layout copy = new Layout(m_name);
    copy.m_id = m_id;
    for (Column c : m_columns) {
      copy.m_columns.addColumn(c.createCopy());
    }
    copy.m_options.m_columnDataRequired = m_options.m_columnDataRequired;
    return copy;
  }
}
