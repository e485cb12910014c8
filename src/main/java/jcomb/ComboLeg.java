package jcomb;

import jclient.Record;

/**
 * One leg of a combo: a contract, bought or sold, in a quantity ratio to the other legs.
 */
public class ComboLeg
{
  private final Record m_contract;
  private final boolean m_buy;
  private final int m_ratio;

  public ComboLeg(Record contract, boolean buy, int ratio)
  {
    m_contract = contract;
    m_buy = buy;
    m_ratio = ratio;
  }

  public Record getContract() { return m_contract; }

  public boolean isBuy() { return m_buy; }

  /** How many of this leg go with one combo. */
  public int getQuantityRatio() { return m_ratio; }

  // the leg as a combo order's columns show it (added by Q2)

  private jfix.FieldSet m_fieldSet = jfix.FieldSet.STANDARD;

  /** RATIO_MAPPED for a leg whose ratio names its action; STANDARD otherwise. */
  public jfix.FieldSet getFieldSet() { return m_fieldSet; }

  public void setFieldSet(jfix.FieldSet fieldSet) { m_fieldSet = fieldSet; }

  /** Whether the leg buys; the composite exchange does not change a leg's side. */
  public boolean isBuy(char compositeExchange) { return m_buy; }

  /** For example "BUY 2 IBM@SMART" (the leg's side, ratio and contract). */
  public String getDescription(char compositeExchange, Record underlying)
  {
    String contract = m_contract == null ? "" : jcolumn.style.StyleDecoratedRenderer.getTextContractDesc(m_contract);
    return (m_buy ? "BUY " : "SELL ") + m_ratio + " " + contract;
  }
}
