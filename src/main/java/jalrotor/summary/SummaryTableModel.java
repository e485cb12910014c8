package jalrotor.summary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import jalrotor.AccountEntry;
import jalrotor.def.AccountSpec;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The rows of the account summary: a node per account (or per model, when shown by model) with
 * the nodes of its parts under it while it is open, in the order of the column sorted by.
 */
public class SummaryTableModel extends AbstractTableModel
{
  private final SummaryLayout m_layout;
  private final List<SummaryNode> m_roots = new ArrayList<SummaryNode>();
  private final List<SummaryNode> m_rows = new ArrayList<SummaryNode>();
  private SummaryColumn m_sortColumn;
  private boolean m_descending;

  public SummaryTableModel(SummaryLayout layout) { m_layout = layout; }

  public List<SummaryNode> getRows() { return m_rows; }

  public int getRowCount() { return m_rows.size(); }

  public int getColumnCount() { return m_layout.getColumns().size(); }

  public String getColumnName(int column) { return Language.get(m_layout.getColumns().get(column).getTitle()); }

  public Object getValueAt(int row, int column) { return m_layout.getColumns().get(column).getValue(m_rows.get(row)); }

  /** Forgets the rows; the table is emptied on the event thread. */
  public void onReset()
  {
    m_roots.clear();
    StringUtils.runLater(new ModelClearTask(this));
  }

  /**
   * Takes the values of an account or model into its node: an account's under its own node, a
   * model's under its account's, or under the model's node when shown by model.
   */
  public void update(AccountEntry[] entries, boolean byModel)
  {
    AccountSpec spec = entries[0].getSpec();
    SummaryNode root = null;
    for (SummaryNode r : m_roots)
      if (r.matchesAccount(entries))
        root = r;
    if (root == null) {
      AccountEntry top = byModel ? new AccountEntry(new AccountEntry.Key("", spec.getModelName(), true), "Name", spec.getModelName(), null)
          : new AccountEntry(new AccountEntry.Key(spec.getAccount(), null, true), "Name", spec.getAccount(), null);
      root = StringUtils.areEqual(top.getSpec(), spec) ? new SummaryNode(entries) : new SummaryNode(new AccountEntry[] { top });
      root.setHighlighted(true);
      m_roots.add(root);
    }
    if (StringUtils.areEqual(root.getSpec(), spec))
      root.putValues(entries);
    else if (root.findChild(entries) != null)
      root.findChild(entries).putValues(entries);
    else
      root.addChild(new SummaryNode(entries, root));
    rebuild();
  }

  /** Shows the nodes (the market values) in place of the rows. */
  public void setNodes(List<SummaryNode> nodes)
  {
    m_roots.clear();
    m_roots.addAll(nodes);
    rebuild();
  }

  /** Opens or closes the node of the row. */
  public void toggle(int row)
  {
    SummaryNode node = m_rows.get(row);
    if (node.hasChildren()) {
      node.setHighlighted(!node.isHighlighted());
      rebuild();
    }
  }

  /** Sorts by the column; again by the same column, the other way round. */
  public void sortBy(SummaryColumn column)
  {
    m_descending = column == m_sortColumn && !m_descending;
    m_sortColumn = column;
    rebuild();
  }

  private void rebuild()
  {
    m_rows.clear();
    for (SummaryNode root : m_roots) {
      m_rows.add(root);
      if (root.isHighlighted())
        m_rows.addAll(root.getChildrenCopy());
    }
    if (m_sortColumn != null) {
      Comparator c = new SummaryColumnComparator(m_sortColumn);
      Collections.sort(m_rows, m_descending ? Collections.reverseOrder(c) : c);
    }
    fireTableDataChanged();
  }
}
