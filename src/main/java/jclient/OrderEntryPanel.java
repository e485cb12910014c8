package jclient;

import javax.swing.JPanel;

import belvalio.NamedDefaultKey;

/**
 * The order entry of a contract, with the named order default it was filled from (none when null).
 */
@SuppressWarnings("serial")
public class OrderEntryPanel extends JPanel
{
  private final Record m_contract;
  private NamedDefaultKey m_namedKey;

  OrderEntryPanel(Record contract, NamedDefaultKey namedKey)
  {
    m_contract = contract;
    m_namedKey = namedKey;
  }

  public Record getContract() { return m_contract; }

  static NamedDefaultKey getNamedKey(OrderEntryPanel panel) { return panel.m_namedKey; }

  static void setNamedKey(OrderEntryPanel panel, NamedDefaultKey key) { panel.m_namedKey = key; }
}
