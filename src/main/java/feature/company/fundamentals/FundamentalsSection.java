package feature.company.fundamentals;

import feature.company.fundamentals.types.FundamentalType;
import feature.company.fundamentals.types.FundamentalsType;

/**
 * A section of the fundamentals window that has data: its type and the server's answer.
 */
public class FundamentalsSection
{
  private final FundamentalsType m_type;
  private final FundamentalsData m_data;

  public FundamentalsSection(FundamentalsType type, FundamentalsData data)
  {
    m_type = type;
    m_data = data;
  }

  public FundamentalType getType() { return m_type; }

  public FundamentalsData getData() { return m_data; }
}
