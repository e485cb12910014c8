package talrenex;

import java.util.Comparator;

/**
 * What a trades report sorts by (NULL: nothing); each key names the column it sorts.
 */
public enum ExecSortKey
{
  NULL(null), TIME("Time"), ACCOUNT("Account"), SYMBOL("Description"), SIDE("Action"), QUANTITY("Quantity"), PRICE("Price"),
  EXCHANGE("Exchange"), COMMISSION("Commission"), REALIZED_PNL("Realized_PnL");

  private final String m_column;

  ExecSortKey(String column)
  {
    m_column = column;
  }

  public String getColumn() { return m_column; }

  /** The key of the column; NULL for a column it cannot sort. */
  public static ExecSortKey forColumn(String column)
  {
    for (ExecSortKey k : values())
      if (k.m_column != null && k.m_column.equals(column))
        return k;
    return NULL;
  }

  /** The order of two executions by this key (0 for NULL). */
  public Comparator<ExecEntry> comparator()
  {
    switch (this) {
    case TIME: return Comparator.comparingLong(ExecEntry::getTime);
    case ACCOUNT: return Comparator.comparing(e -> String.valueOf(e.getAccount()));
    case SYMBOL: return Comparator.comparing(e -> String.valueOf(e.getDescription()));
    case SIDE: return Comparator.comparing(ExecEntry::getSide);
    case QUANTITY: return Comparator.comparingDouble(ExecEntry::getSize);
    case PRICE: return Comparator.comparingDouble(ExecEntry::getPrice);
    case EXCHANGE: return Comparator.comparing(e -> String.valueOf(e.getExchange()));
    case COMMISSION: return Comparator.comparingDouble(ExecEntry::getCommissionAmount);
    case REALIZED_PNL: return Comparator.comparingDouble(ExecEntry::getRealizedPnl);
    default: return (a, b) -> 0;
    }
  }
}
