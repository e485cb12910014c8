package solleza.xml;

/**
 * Cancels the query of the id.
 */
public class CancelQuery extends Message
{
  public CancelQuery(String queryId)
  {
    super(queryId);
  }

  public String toString() { return "CancelQuery " + getQueryId(); }


  // ---- the cancel of a contract adjustment (added by N15)

  private String symbol;
  private int quantity;
  private jfix.FieldSet productType;
  private String currency;
  private String destination;

  public CancelQuery(String queryId, String symbol, int quantity, jfix.FieldSet productType, String currency)
  {
    super(queryId);
    this.symbol = symbol;
    this.quantity = quantity;
    this.productType = productType;
    this.currency = currency;
  }

  public String getSymbol() { return symbol; }

  /** The name of the handler or service the cancel goes to. */
  public String getDestination() { return destination; }

  public void setDestination(String destination) { this.destination = destination; }
}
