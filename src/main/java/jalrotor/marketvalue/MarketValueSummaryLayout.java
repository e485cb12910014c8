package jalrotor.marketvalue;

import java.util.ArrayList;
import java.util.List;

import jalrotor.summary.SummaryColumn;
import jalrotor.summary.SummaryLayout;

/**
 * The columns of the account summary in market value mode: the names, then the market values of
 * the layout.
 */
public class MarketValueSummaryLayout extends SummaryLayout
{
  public MarketValueSummaryLayout(MarketValueLayout layout) { super(columns(layout)); }

  private static List<SummaryColumn> columns(MarketValueLayout layout)
  {
    List<SummaryColumn> columns = new ArrayList<SummaryColumn>();
    columns.add(SummaryColumn.names());
    for (String key : layout.getKeys())
      columns.add(SummaryColumn.forAttribute(key, MarketValueLayout.STANDARD.getKeys().indexOf(key)));
    return columns;
  }
}
