package jcomb;

import jclient.Record;

/**
 * One leg of a combo: a contract, bought or sold, in a quantity ratio to the other legs.
 */
public class ComboLeg
{
  private final Record m_contract;
  private final boolean m_buy;
  private int m_ratio;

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

  /** For example "BUY 2 QRVX@SMART" (the leg's side, ratio and contract). */
  public String getDescription(char compositeExchange, Record underlying)
  {
    String contract = m_contract == null ? "" : jcolumn.style.StyleDecoratedRenderer.getTextContractDesc(m_contract);
    return (m_buy ? "BUY " : "SELL ") + m_ratio + " " + contract;
  }


  // the leg's full record, once the session looked it up (the trade engine values legs with it)
  private volatile Record m_record;

  public int getConId() { return m_contract == null ? 0 : m_contract.getConid(); }

  /** The leg's ratio with its side: positive for a bought leg, negative for a sold one. */
  public int getRatio() { return m_buy ? m_ratio : -m_ratio; }

  /** The leg's record; null while only a placeholder of it is known. */
  public Record getRecord() { return m_record != null ? m_record : Record.isPlaceholder(m_contract) ? null : m_contract; }

  public void setRecord(Record record) { m_record = record; }


  /** Replaces the ratio (an order's ratio factor, a whole number). */
  public void setRatio(double ratio) { m_ratio = (int) ratio; }
}
