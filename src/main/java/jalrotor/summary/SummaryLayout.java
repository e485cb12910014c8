package jalrotor.summary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ji18n.Language;

/**
 * The columns of the account summary: the names, then one per value tag; its observers are told
 * when the tags change.
 */
public class SummaryLayout
{
  private final List<SummaryChangeObserver> m_observers = new CopyOnWriteArrayList<SummaryChangeObserver>();
  private volatile List<SummaryColumn> m_columns;

  public SummaryLayout(String... tags) { setTags(tags); }

  protected SummaryLayout(List<SummaryColumn> columns) { m_columns = columns; }

  public List<SummaryColumn> getColumns() { return m_columns; }

  /** The tags of the values shown. */
  public ArrayList getTags()
  {
    ArrayList tags = new ArrayList();
    for (SummaryColumn c : m_columns)
      if (c.getTag() != null)
        tags.add(c.getTag());
    return tags;
  }

  /** Shows the values of the tags; the observers are told. */
  public void setTags(String... tags)
  {
    List<SummaryColumn> columns = new ArrayList<SummaryColumn>();
    columns.add(SummaryColumn.names());
    for (String tag : tags)
      columns.add(SummaryColumn.forTag(tag));
    m_columns = columns;
    for (SummaryChangeObserver o : m_observers)
      o.onChange();
  }

  public String getColumnToolTip(int column) { return Language.get(m_columns.get(column).getTitle()); }

  public void addObserver(SummaryChangeObserver observer) { m_observers.add(observer); }
}
