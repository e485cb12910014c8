package pelbetec;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jclient.Record;

import jcomb.ComboRenderer;

/**
 * The ratio editor of an inter-market spread: the legs of the combo with one editable ratio
 * column, which sets the multiplier shared by all legs.
 */
public class InterMarketPanel extends JPanel
{
  private final MarketRatioModel m_model;
  private final ColumnEditableTable m_table;

  public InterMarketPanel(Record combo)
  {
    super(new BorderLayout());
    m_model = new MarketRatioModel(this, combo);
    m_table = new ColumnEditableTable(this, m_model, new ComboRenderer(), false);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
  }

  /** The multiplier shared by the legs. */
  public double getRatio() { return MarketRatioModel.getRatioOf(m_model); }

  public JTable getTable() { return m_table; }

  static MarketRatioModel modelOf(InterMarketPanel panel) { return panel.m_model; }

  static JTable tableOf(InterMarketPanel panel) { return panel.m_table; }

  /** Shows the legs with the new multiplier. */
  static void ratioChanged(InterMarketPanel panel)
  {
    panel.m_model.fireTableRowsUpdated(0, panel.m_model.getRowCount() - 1);
  }
}
