package portfolio;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Shows a share of the controller's amounts as a percentage, e.g. 0.255 as "25.50%".
 */
class PercentChangeFormatter
{
  final PortfolioController controller;
  private final NumberFormat m_format;

  PercentChangeFormatter(PortfolioController controller, NumberFormat format)
  {
    this.controller = controller;
    m_format = format != null ? format : new DecimalFormat("#,##0.00");
  }

  String format(double share) { return share == Double.MAX_VALUE ? "" : m_format.format(share * 100) + "%"; }
}
