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

  /** A copy with copies of the columns and options, in the same colours. */
  public Layout createCopy() {
    Layout copy = new Layout(m_name);
    copy.m_id = m_id;
    for (Column c : m_columns) {
      copy.m_columns.addColumn(c.createCopy());
    }
    for (Column c : getFixedColumns()) {
      copy.getFixedColumns().addColumn(c.createCopy());
    }
    copy.m_options.m_columnDataRequired = m_options.m_columnDataRequired;
    copy.m_foreground = m_foreground;
    copy.m_background = m_background;
    return copy;
  }

  /** The column at the position; null out of range. */
  public Column getColumnAt(int index) { return index >= 0 && index < m_columns.size() ? m_columns.get(index) : null; }


  // what the tables showing the layout take from it; only the colours are saved
  private transient boolean m_autoResize;
  private transient int m_rowHeight;
  private java.awt.Color m_foreground;
  private java.awt.Color m_background;
  private final transient java.util.Observable m_observable = new java.util.Observable() {
    public void notifyObservers(Object arg) {
      setChanged();
      super.notifyObservers(arg);
    }
  };

  /** Whether the tables fit the columns to their width. */
  public boolean isAutoResize() { return m_autoResize; }

  public void setAutoResize(boolean autoResize) { m_autoResize = autoResize; }

  /** The row height of the tables; 0 for their own. */
  public int getRowHeight() { return m_rowHeight; }

  public void setRowHeight(int rowHeight) { m_rowHeight = rowHeight; }

  public java.awt.Color getForeground() { return m_foreground; }

  public void setForeground(java.awt.Color color) { m_foreground = color; }

  public java.awt.Color getBackground() { return m_background; }

  public void setBackground(java.awt.Color color) { m_background = color; }

  /** The kind of tables the layout is for. */
  public LayoutNature getNature() { return LayoutNature.DEFAULT; }

  /** Whether the layout is kept in the settings' list of layouts. */
  protected boolean isRegistered() { return true; }

  /** Puts copies of the source's columns in place of this layout's columns. */
  public void copyColumns(Layout source) throws CloneNotSupportedException {
    m_columns.clear();
    for (Column c : source.m_columns) {
      m_columns.addColumn(c.createCopy());
    }
  }

  /** Sets the columns up for the session's tables. */
  public void bind(jclient.ClientContext context) {
    for (int i = 0; i < m_columns.size(); i++) {
      m_columns.get(i).init((jclient.ClientConfig) context, this, m_columns.get(i).getId());
    }
  }

  /** Observers hear of each change of the layout's columns (changed). */
  public void addListener(java.util.Observer observer) { m_observable.addObserver(observer); }

  public void removeListener(java.util.Observer observer) { m_observable.deleteObserver(observer); }

  /** Tells the observers that the columns changed. */
  public void changed() { m_observable.notifyObservers(this); }


  // ---- the fixed (non-scrolling) columns, the order of the columns and the row format (the portfolio's layouts)

  private Columns m_fixedColumns = new Columns();
  private transient jtable.row.RowFormats m_rowFormat = jtable.row.RowFormats.standard();

  /** The columns that scroll: the layout's columns. */
  public Columns getMainColumns() { return m_columns; }

  /** The columns kept at the left while the others scroll. */
  public Columns getFixedColumns() {
    if (m_fixedColumns == null)
      m_fixedColumns = new Columns();
    return m_fixedColumns;
  }

  /** The ids of the columns in the order the tables show them: the fixed ones first. */
  public java.util.List<Integer> getColumnOrder() {
    java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
    for (Column c : getFixedColumns())
      ids.add(c.getId());
    for (Column c : m_columns)
      ids.add(c.getId());
    return ids;
  }

  public void setRowFormat(jtable.row.RowFormats format) { m_rowFormat = format; }

  /** Tells the tables that show the layout to show it again (its columns changed). */
  public void apply() { changed(); }

  public void refresh() { changed(); }

  public void addObserver(java.util.Observer observer) { addListener(observer); }

  public void removeObserver(java.util.Observer observer) { removeListener(observer); }
}
