package jclient;

import jclient.record.PriceChange;

/**
 * The contract of a record as labels show it: its description, its ticker and root at an exchange,
 * and price changes against its close.
 */
public class ContractInfo
{
  private final Record m_record;

  public ContractInfo(Record record)
  {
    m_record = record;
  }

  /** The company or contract name with the symbol, e.g. "Quorvex Software Inc (QRVX)". */
  public String getDescription()
  {
    String name = m_record.getName();
    return name == null || name.equals(m_record.getSymbol()) ? m_record.getSymbol() : name + " (" + m_record.getSymbol() + ")";
  }

  /** The symbols of the contract: this same view. */
  public ContractInfo getSymbolInfo() { return this; }

  /** The ticker at the exchange (the local symbol, else the symbol). */
  public String getTicker(String exchange)
  {
    return m_record.getLocalSymbol() != null ? m_record.getLocalSymbol() : m_record.getSymbol();
  }

  /** The root symbol at the exchange: the trading class; null when unknown. */
  public String getRoot(String exchange) { return m_record.getTradingClass(); }

  /** The change against the close. */
  public PriceChange getChange(double change) { return new PriceChange(change, m_record.getHolder().getClose()); }


  /** The record of the contract. */
  public Record getRecord() { return m_record; }

  /** The key of the contract: its id. */
  public int getKey() { return m_record.getConid(); }
}
