package feature.company.fundamentals.types;

/**
 * The fundamentals reports a listener hears of, each with the type it is asked for under.
 */
public enum ReportType
{
  OVERVIEW(FundamentalsType.OVERVIEW), STATEMENTS(FundamentalsType.STATEMENTS), ESTIMATES(FundamentalsType.ESTIMATES);

  private final FundamentalsType m_type;

  ReportType(FundamentalsType type) { m_type = type; }

  public FundamentalsType getFundamentalsType() { return m_type; }
}
