package belvalio;

import jxmlable.DontObfuscate;

/**
 * The user's order precautions: the size, total value and price distance (percent of the market
 * price) beyond which an order is confirmed first; 0 checks nothing.
 */
public class OrderPrecautions implements DontObfuscate
{
  private int m_sizeLimit;
  private double m_valueLimit;
  private double m_pricePercentage;

  public int getSizeLimit() { return m_sizeLimit; }

  public void setSizeLimit(int limit) { m_sizeLimit = limit; }

  public double getValueLimit() { return m_valueLimit; }

  public double getPricePercentage() { return m_pricePercentage; }

  private boolean m_simpleMode;

  /** Simple order entry: orders go out without the restriction, allocation and confirmation checks. */
  public boolean isSimpleMode() { return m_simpleMode; }
}
