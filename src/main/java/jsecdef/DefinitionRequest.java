package jsecdef;

import jfix.ArConidExchangePair;

/**
 * The contracts, by id and exchange, whose security definitions a window loads.
 */
public class DefinitionRequest
{
  private final ArConidExchangePair m_pairs;

  public DefinitionRequest(ArConidExchangePair pairs) { m_pairs = pairs; }

  public ArConidExchangePair getPairs() { return m_pairs; }
}
