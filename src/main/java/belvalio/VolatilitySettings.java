package belvalio;

import jfix.VolType;

import jxmlable.DontObfuscate;

/**
 * How the tables show volatility: annualized (the default) or daily.
 */
public class VolatilitySettings implements DontObfuscate
{
  private VolType m_volType = VolType.ANNUALIZED;

  public VolType getVolType() { return m_volType; }

  public void setVolType(VolType type) { m_volType = type; }

  public boolean isAnnualized() { return m_volType != VolType.DAILY; }
}
