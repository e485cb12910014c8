package jcomb;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What a combination's definition says besides its contract id, symbol and name: its exchange,
 * currency, legs (the combo key) and flags.
 */
public class SymbolLabelSource
{
  private final String m_exchange;
  private final String m_currency;
  private final String m_comboKey;
  private final Set<String> m_flags = new LinkedHashSet<String>();

  /** @param flags comma-separated; empty for none */
  public SymbolLabelSource(String exchange, String currency, String comboKey, String flags)
  {
    m_exchange = exchange;
    m_currency = currency;
    m_comboKey = comboKey;
    if (flags != null && flags.length() > 0)
      m_flags.addAll(Arrays.asList(flags.split(",")));
  }

  public String getExchange() { return m_exchange; }

  public String getCurrency() { return m_currency; }

  public String getComboKey() { return m_comboKey; }

  public Set<String> getFlags() { return m_flags; }
}
