package feature.greekportfolio;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import jclient.Record;

import trader.common.tag.HeaderTags;
import trader.tab.PlainTab;
import trader.tab.TabPanel;
import trader.tab.TransientContent;

/**
 * A tab that shows the greeks of an account's portfolio for an instrument.
 */
public class GreekPortfolioTab extends PlainTab
{
  private final JLabel m_label = new JLabel();
  private Record m_account;

  public GreekPortfolioTab()
  {
    super(new TransientContent(), HeaderTags.GREEK_PORTFOLIO.getText(), new TabPanel(new BorderLayout()));
    getCurrentPanel().add(m_label, BorderLayout.NORTH);
  }

  /** The account of the portfolio (the instrument it was opened for); null until one is set. */
  public Record getAccount()
  {
    return m_account;
  }

  public void setInstrument(Record instrument)
  {
    m_account = instrument;
    m_label.setText(String.valueOf(instrument));
  }
}
