package jclient;

/**
 * A field of a contract's label. The ticker shows the symbol with its exchange; the contract editor
 * shows the symbol alone, since the user types it there.
 */
public enum ContractFieldTag
{
  TICKER, CONTRACT_EDITOR_TICKER, SEC_TYPE, EXPIRY, STRIKE;

  /** The field's text for the contract; empty when the contract has none. */
  public String textOf(Record r)
  {
    switch (this)
    {
      case TICKER:
        return r.getExchange() == null || r.getExchange().length() == 0 ? r.getSymbol() : r.getSymbol() + "@" + r.getExchange();
      case CONTRACT_EDITOR_TICKER:
        return r.getSymbol();
      case SEC_TYPE:
        return r.getSecType().getCode();
      case EXPIRY:
        return r.getExpiry() != null ? r.getExpiry() : "";
      default:
        double strike = r.getStrike();
        if (strike == Double.MAX_VALUE)
          return "";
        return strike == Math.rint(strike) ? String.valueOf((long)strike) : String.valueOf(strike);
    }
  }
}
