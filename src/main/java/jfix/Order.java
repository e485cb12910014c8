package jfix;

/**
 * An order as the trading server reports it; a what-if order carries the margin that the order
 * would need. A margin that the server did not report is Double.MAX_VALUE.
 */
public class Order
{
  private final double m_initialMargin;
  private final double m_maintenanceMargin;

  public Order(double initialMargin, double maintenanceMargin)
  {
    m_initialMargin = initialMargin;
    m_maintenanceMargin = maintenanceMargin;
  }

  public double getInitialMargin() { return m_initialMargin; }

  public double getMaintenanceMargin() { return m_maintenanceMargin; }
}
