package app.portfolio;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import calvarel.risknav.PortfolioAnalysisFrameIf;

import jclient.Record;

import ji18n.Language;

/**
 * The risk view of a portfolio: its contracts in their hierarchy (each under its underlying) with
 * the position held, the market price and the market value, and the total. Prices are shown again
 * each second; a double click on a row edits the positions of its group.
 */
public class RiskNavPanel extends JPanel
{
  private static final String[] COLUMNS = { "Contract", "Position", "Market_Price", "Market_Value" };

  private final PortfolioController m_controller;
  private final List<Object[]> m_rows = new ArrayList<Object[]>();
  private final List<PositionGroup> m_rowGroups = new ArrayList<PositionGroup>();
  private final Timer m_timer = new Timer(1000, e -> refresh());
  private final JTable m_table;
  private PortfolioAnalysisFrameIf m_frame;
  private boolean m_counted;

  private final AbstractTableModel m_model = new AbstractTableModel() {
    public int getRowCount() { return m_rows.size(); }

    public int getColumnCount() { return COLUMNS.length; }

    public String getColumnName(int column) { return Language.get(COLUMNS[column]); }

    public Object getValueAt(int row, int column) { return m_rows.get(row)[column]; }
  };

  RiskNavPanel(PortfolioController controller)
  {
    super(new BorderLayout());
    m_controller = controller;
    m_table = new JTable(m_model);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
    addComponentListener(new ResizePacerTask(this));
    m_table.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e)
      {
        int row = m_table.rowAtPoint(e.getPoint());
        if (e.getClickCount() == 2 && row >= 0 && m_rowGroups.get(row) != null)
          edit(m_rowGroups.get(row), e.getXOnScreen(), e.getYOnScreen());
      }
    });
  }

  void setFrame(PortfolioAnalysisFrameIf frame) { m_frame = frame; }

  public JTable getTable() { return m_table; }

  /** Edits the positions of the group in an editor at the screen point. */
  public void edit(PositionGroup group, float x, float y)
  {
    Portfolio p = m_controller.getPortfolio();
    new PositionEditAction(m_controller.getWindow(), p, group, p, group, x, y, m_frame).actionPerformed(null);
  }

  /** The groups of the portfolio's positions: one per top contract of the hierarchy, then one per position outside it. */
  public List<PositionGroup> getGroups()
  {
    List<PositionGroup> groups = new ArrayList<PositionGroup>();
    for (PositionGroup g : m_rowGroups)
      if (g != null && !groups.contains(g))
        groups.add(g);
    return groups;
  }

  /** Builds the rows again from the hierarchy and the portfolio's positions. */
  public void refresh()
  {
    Portfolio portfolio = m_controller.getPortfolio();
    List<Position2> outside = portfolio.getPositions();
    int before = m_rows.size();
    m_rows.clear();
    m_rowGroups.clear();
    double total = 0;
    List<ContractNode> tops = new ArrayList<ContractNode>(m_controller.getIndex().getRoot().getChildren());
    tops.sort(java.util.Comparator.comparing(n -> n.getRecord().getSymbol()));
    for (ContractNode top : tops) {
      List<Position2> held = new ArrayList<Position2>();
      List<Object[]> rows = new ArrayList<Object[]>();
      double value = addRows(top, 0, portfolio, held, rows);
      outside.removeAll(held);
      PositionGroup group = new PositionGroup(top.getRecord().getSymbol(), held);
      for (Object[] row : rows) {
        m_rows.add(row);
        m_rowGroups.add(group);
      }
      total += value;
    }
    for (Position2 p : outside) {
      boolean failed = m_controller.getIndex().hasFailed(p.getConid());
      m_rows.add(new Object[] { p.getConid() + (failed ? " " + Language.get("Unknown_contract") : ""), p.getPositionAmount(), null, null });
      m_rowGroups.add(new PositionGroup(String.valueOf(p.getConid()), java.util.Collections.singletonList(p)));
    }
    m_rows.add(new Object[] { Language.get("Total"), null, null, total });
    m_rowGroups.add(null);
    // the same rows keep the table's selection
    if (m_rows.size() == before)
      m_model.fireTableRowsUpdated(0, before - 1);
    else
      m_model.fireTableDataChanged();
  }

  // the rows of the node and those under it; returns the market value of them all
  private double addRows(ContractNode node, int depth, Portfolio portfolio, List<Position2> held, List<Object[]> rows)
  {
    Record r = node.getRecord();
    double size = 0;
    for (Position2 p : portfolio.getPositions())
      if (p.getConid() == r.getConid()) {
        size += p.getPositionAmount();
        held.add(p);
      }
    double price = r.getMarketPrice();
    double value = price == Double.MAX_VALUE ? 0 : size * r.getEcSize() * price;
    Object[] row = { "  ".repeat(depth) + r.getContract().getDescription(), size, price == Double.MAX_VALUE ? null : price, value };
    rows.add(row);
    for (ContractNode child : node.getChildren())
      value += addRows(child, depth + 1, portfolio, held, rows);
    return value;
  }

  /** Records the use of the risk view once, when it is first shown; shows prices each second while shown. */
  public void addNotify()
  {
    super.addNotify();
    if (!m_counted) {
      m_counted = true;
      ServiceLocator.instance().scheduler().schedule(new RiskNavUsageTask(this), 0L);
    }
    m_timer.start();
  }

  public void removeNotify()
  {
    m_timer.stop();
    super.removeNotify();
  }

  void dispose() { m_timer.stop(); }

  JScrollPane getScrollPane() { return (JScrollPane) getComponent(0); }
}
