package jsecdef;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.OverlayLayout;
import javax.swing.table.AbstractTableModel;

import jclient.Request;
import jclient.RequestProcessor;

import jfix.FieldSet;

/**
 * A table of the topics of a field set (its columns are the field set's), with a panel of filters
 * beside it and an overlay over it. Choosing a filter value shows the topics that have it.
 */
public abstract class FilterTableDialog extends JDialog
{
  private final FieldSet m_fieldSet;
  private final ColumnIdEnum[] m_columns;
  private final List<NewsTopicItem> m_rows = new ArrayList<NewsTopicItem>();
  private final List<ColumnFilter> m_filters = new ArrayList<ColumnFilter>();
  private final AbstractTableModel m_model = new AbstractTableModel() {
    public int getRowCount() { return m_rows.size(); }

    public int getColumnCount() { return m_columns.length; }

    public String getColumnName(int column) { return m_columns[column].getHeaderText(); }

    public Object getValueAt(int row, int column) { return m_columns[column].valueOf(m_rows.get(row)); }
  };
  private final JTable m_table;
  private final JScrollPane m_tablePane;
  private RequestProcessor m_engine;
  private TopicList m_content = new TopicList();
  private JComponent m_overlay;

  protected FilterTableDialog(Dialog owner, TopicList content)
  {
    super(owner);
    m_fieldSet = content.getFieldSet();
    m_columns = ColumnIds.forFieldSet(m_fieldSet);
    m_table = new JTable(m_model);
    m_tablePane = new JScrollPane(m_table);
  }

  protected FilterTableDialog(Frame owner, TopicList content)
  {
    super(owner);
    m_fieldSet = content.getFieldSet();
    m_columns = ColumnIds.forFieldSet(m_fieldSet);
    m_table = new JTable(m_model);
    m_tablePane = new JScrollPane(m_table);
  }

  /** Builds the dialog on the content: the filters (createFilterPanel), the table, its overlay. */
  protected void initContent(RequestProcessor engine, TopicList content, boolean append, Request settings)
  {
    m_engine = engine;
    setTitle(jfix.FieldSet.MUTUAL_FUNDS == m_fieldSet ? ji18n.Language.get("Mutual Funds") : m_fieldSet.c());
    JPanel center = new JPanel();
    center.setLayout(new OverlayLayout(center));
    m_overlay = createOverlay();
    center.add(m_overlay);
    center.add(m_tablePane);
    getContentPane().add(createFilterPanel(), BorderLayout.WEST);
    getContentPane().add(center, BorderLayout.CENTER);
    setContent(content, append);
    setSize(640, 400);
    setLocationRelativeTo(getOwner());
  }

  /** Shows the content's topics (added to those shown when append). */
  protected void setContent(RequestProcessor engine, TopicList content, boolean append, ResultCallback callback)
  {
    m_engine = engine;
    setContent(content, append);
  }

  private void setContent(TopicList content, boolean append)
  {
    if (!append)
      m_content = new TopicList();
    m_content.addAll(content);
    applyFilters();
  }

  public RequestProcessor getEngine() { return m_engine; }

  public FieldSet getFieldSet() { return m_fieldSet; }

  /** The topics shown. */
  public List<NewsTopicItem> getRows() { return m_rows; }

  public JScrollPane getTablePane() { return m_tablePane; }

  public JTable getTable() { return m_table; }

  public JComponent getOverlay() { return m_overlay; }

  /** Draws the table and its overlay again. */
  public void refresh()
  {
    m_model.fireTableDataChanged();
    m_overlay.repaint();
  }

  /** Shows the topics that pass every filter chosen so far. */
  public void onFilterChanged(ColumnFilter filter)
  {
    if (filter != null && !m_filters.contains(filter))
      m_filters.add(filter);
    applyFilters();
  }

  private void applyFilters()
  {
    m_rows.clear();
    for (Object o : m_content)
    {
      boolean pass = true;
      for (ColumnFilter f : m_filters)
        pass = pass && f.accepts((NewsTopicItem)o);
      if (pass)
        m_rows.add((NewsTopicItem)o);
    }
    refresh();
  }

  protected abstract FilterPanel createFilterPanel();

  protected abstract JComponent createOverlay();
}
