package talrenex;

/**
 * An execution as the trades report shows it.
 */
public interface ExecEntry
{
  String getAccount();

  int getConid();

  String getSymbol();

  /** The contract as the report describes it (symbol, kind, expiry ...). */
  String getDescription();

  char getSide();

  double getSize();

  double getPrice();

  /** When it was executed (ms since the epoch). */
  long getTime();

  String getExchange();

  String getOrderId();

  String getExecId();

  /** The commission; Double.MAX_VALUE while not known. */
  double getCommissionAmount();

  /** The realized P&L; Double.MAX_VALUE while not known. */
  double getRealizedPnl();
}
