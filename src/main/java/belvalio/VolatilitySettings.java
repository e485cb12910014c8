package belvalio;

import jfix.VolType;

import jxmlable.DontObfuscate;

/**
 * How the tables show volatility: annualized (the default) or daily.
 */
public class VolatilitySettings implements DontObfuscate
{
  private VolType m_volType = VolType.ANNUALIZED;

  public void setVolType(VolType type) { m_volType = type; }

  public boolean isAnnualized() { return m_volType != VolType.DAILY; }
}
