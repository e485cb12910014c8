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


  /** The name of the primary aggregation: the account the views show. */
  public static String getDisplayName()
  {
    String account = jclient.ClientConfig.getInstance().getAccountManager().getAccountName();
    return account == null || account.isEmpty() ? ji18n.Language.get("Account") : account;
  }
}
