package feature.algotrader;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import jclient.AlgoTarget;
import jclient.Record;

import trader.common.tag.HeaderTags;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TransientContent;

/**
 * A tab that works on an algo order, or on an instrument for a new one.
 */
public class AlgoTraderTab extends PlainTab
{
  private final AlgoTraderModel m_model;
  private final JLabel m_label = new JLabel();
  private Record m_record;

  public AlgoTraderTab(AlgoTarget target)
  {
    super(new TransientContent(), HeaderTags.ALGO_TRADER.getText(), new TabPanel(new BorderLayout()));
    m_model = new AlgoTraderModel(target);
    getCurrentPanel().add(m_label, BorderLayout.NORTH);
  }

  public AlgoTraderModel getModel()
  {
    return m_model;
  }

  /** The instrument of the page; null when none is set. */
  public Record getRecord()
  {
    return m_record;
  }

  public void setInstrument(Record record)
  {
    m_record = record;
    m_label.setText(String.valueOf(record));
  }
}
