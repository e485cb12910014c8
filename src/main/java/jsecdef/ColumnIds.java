package jsecdef;

import jfix.FieldSet;

/**
 * The columns of the filter tables.
 */
public class ColumnIds
{
  public static final ColumnIdEnum SYMBOL = new ColumnIdEnum("SYMBOL") {
    public String valueOf(NewsTopicItem item) { return item.getSymbol(); }
  };

  public static final ColumnIdEnum NAME = new ColumnIdEnum("NAME") {
    public String valueOf(NewsTopicItem item) { return item.getName(); }
  };

  /** The fund family of a mutual fund (its topic's description). */
  public static final ColumnIdEnum FUND_FAMILY = new ColumnIdEnum("FUND_FAMILY") {
    public String valueOf(NewsTopicItem item) { return item.getDescription(); }
  };

  /** The columns of a table of the field set. */
  public static ColumnIdEnum[] forFieldSet(FieldSet fieldSet)
  {
    return fieldSet == FieldSet.MUTUAL_FUNDS ? new ColumnIdEnum[] { SYMBOL, NAME, FUND_FAMILY } : new ColumnIdEnum[] { SYMBOL, NAME };
  }
}
