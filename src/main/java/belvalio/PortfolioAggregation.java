package belvalio;

import app.portfolio.Position2;

import jclient.Record;

/**
 * How a portfolio value is read from a position, to show or sum it.
 */
public class PortfolioAggregation
{
  /** Reads one value of a contract's position; Double.MAX_VALUE for none. */
  public interface IPortfolioValueAccessor
  {
    double getValue(Record record, Position2 position);
  }
}
