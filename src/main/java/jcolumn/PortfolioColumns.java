/*
 * Each constant is a portfolio page's layout, holding the ordered ids of its columns, and
 * createLayout turns it into a new Layout named after the constant. Loading the enum also runs the
 * static block, which registers a column factory for each entry of COLUMNS; ACCOUNT is listed
 * there but in no page's layout.
 */
package jcolumn;

/**
 * The column layouts of the portfolio's pages: positions, the grouped view, and the investment
 * pages (single and multiple models, reallocation) with their amount (94) and percent (95) columns.
 */
public enum PortfolioColumns implements ColumnContext
{
  /**
   * The ids are compile-time constants, so these constants can use them even though they are
   * declared below.
   */
  PORTFOLIO(PortfolioColumns.LABEL, PortfolioColumns.POSITION, PortfolioColumns.PRICE, PortfolioColumns.MARKET_VALUE, PortfolioColumns.AVG_COST, PortfolioColumns.UNREALIZED, PortfolioColumns.REALIZED),
  GROUPED(PortfolioColumns.LABEL, PortfolioColumns.POSITION, PortfolioColumns.PRICE, PortfolioColumns.MARKET_VALUE, PortfolioColumns.AVG_COST, PortfolioColumns.UNREALIZED, PortfolioColumns.REALIZED),
  SINGLE_INVESTMENT(PortfolioColumns.LABEL, PortfolioColumns.POSITION, PortfolioColumns.MARKET_VALUE, PortfolioColumns.INVEST_AMOUNT, PortfolioColumns.INVEST_PERCENT),
  MULTI_INVESTMENT(PortfolioColumns.LABEL, PortfolioColumns.POSITION, PortfolioColumns.MARKET_VALUE, PortfolioColumns.INVEST_AMOUNT, PortfolioColumns.INVEST_PERCENT),
  REALLOCATION(PortfolioColumns.LABEL, PortfolioColumns.POSITION, PortfolioColumns.MARKET_VALUE, PortfolioColumns.INVEST_AMOUNT, PortfolioColumns.INVEST_PERCENT);

  public static final int LABEL = 9988;
  public static final int ACCOUNT = 358;
  public static final int POSITION = 9981;
  public static final int PRICE = 9987;
  public static final int MARKET_VALUE = 9983;
  public static final int AVG_COST = 9984;
  public static final int UNREALIZED = 9985;
  public static final int REALIZED = 9986;
  public static final int INVEST_AMOUNT = 94;
  public static final int INVEST_PERCENT = 95;

  /** The columns: id, kind, header key. */
  static final Object[][] COLUMNS = {
    { LABEL, 'N', "Description" }, { ACCOUNT, 'M', "Model" }, { POSITION, 'P', "Position" }, { PRICE, 'L', "Market_Price" },
    { MARKET_VALUE, 'V', "Market_Value" }, { AVG_COST, 'A', "Average_Cost" }, { UNREALIZED, 'U', "Unrealized_PnL" },
    { REALIZED, 'R', "Realized_PnL" }, { INVEST_AMOUNT, 'I', "Amount" }, { INVEST_PERCENT, 'Q', "Percentage" } };

  static {
    // Static parts run in order, so COLUMNS is already filled when this runs, and every id has a
    // factory before any layout is made.
    PortfolioValueColumn.registerAll();
  }

  private final int[] m_ids;

  PortfolioColumns(int... ids)
  {
    m_ids = ids;
  }

  public Layout createLayout()
  {
    // Each call builds a new layout; SINGLE_INVESTMENT, for example, gets five columns, from LABEL
    // to INVEST_PERCENT, in that order.
    Layout layout = new Layout(name());
    for (int id : m_ids)
      layout.getColumnList().addColumn(id);
    return layout;
  }
}
