package feature.selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The columns of the feature table: each one's header text, its index, whether its cells can be
 * edited and the actions of the links in its header (by link key).
 */
public class PermissionCheckTask
{
  /** One column of the feature table. */
  public static class Column
  {
    public final String text;
    public final int index;
    public final boolean editable;
    public final Map links;

    Column(String text, int index, boolean editable, Map links)
    {
      this.text = text;
      this.index = index;
      this.editable = editable;
      this.links = links != null ? links : Collections.emptyMap();
    }
  }

  private final List<Column> m_columns = new ArrayList<Column>();

  public void a(String text, int index, boolean editable) { a(text, index, editable, null); }

  public synchronized void a(String text, int index, boolean editable, Map links)
  {
    m_columns.add(new Column(text, index, editable, links));
  }

  /** Forgets the columns. */
  public synchronized void b() { m_columns.clear(); }

  public synchronized List<Column> getColumns() { return new ArrayList<Column>(m_columns); }
}
