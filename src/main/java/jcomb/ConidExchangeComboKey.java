package jcomb;

import belvalio.ComboDataKey;

import jfix.ConidExchangePair;

/**
 * The saved name of a combo contract: its own id and exchange, with the key of its legs.
 */
public class ConidExchangeComboKey extends ConidExchangePair
{
  private ComboDataKey m_key;

  public ConidExchangeComboKey() {}

  public ConidExchangeComboKey(ConidExchangePair pair, ComboDataKey key)
  {
    super(pair.getConid(), pair.getExchange());
    m_key = key;
  }

  public ComboDataKey getKey() { return m_key; }
}
