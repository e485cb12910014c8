package talrenex;

import jclient.TableRow;

/**
 * Computes a price for a row (for example a theoretical or average price).
 */
public interface PriceCalculator
{
  double calculate(TableRow row);
}
