package talrenex;

/**
 * The windows that show a trades table, each with its own columns.
 */
public enum ExecTableColumnCollection$WinType
{
  PORTFOLIO, TRADES
}
