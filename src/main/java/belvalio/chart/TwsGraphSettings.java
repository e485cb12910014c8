package belvalio.chart;

import jclient.Record;

import jfix.ConidExchangePair;

import jxmlable.DontObfuscate;

import solleza.settings.GraphStyle;

/**
 * One graph of a chart: its contract, style and scaling.
 */
public class TwsGraphSettings implements DontObfuscate
{
  // the contract is saved by its id and exchange
  private ConidExchangePair m_contract;
  private GraphStyle m_style;
  private boolean m_autoScale;
  private boolean m_enabled;

  public void setRecord(Record record)
  {
    m_contract = record.getConidExchange();
  }

  public void setStyle(GraphStyle style) { m_style = style; }

  public void setAutoScale(boolean autoScale) { m_autoScale = autoScale; }

  public void setEnabled(boolean enabled) { m_enabled = enabled; }

  public String toString() { return "TwsGraphSettings[" + m_contract + ", " + m_style + "]"; }
}
