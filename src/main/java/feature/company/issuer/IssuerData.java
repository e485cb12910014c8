package feature.company.issuer;

/**
 * The fundamentals of an issuer (tick 388): EBITDA, revenue, EPS and dividend, Double.MAX_VALUE
 * while unknown, and the error of its last request.
 */
public class IssuerData
{
  private final String m_id;
  protected volatile double m_ebitda = Double.MAX_VALUE;
  protected volatile double m_revenue = Double.MAX_VALUE;
  protected volatile double m_eps = Double.MAX_VALUE;
  protected volatile double m_dividend = Double.MAX_VALUE;
  protected volatile String m_error;

  public IssuerData(String id) {
    m_id = id;
  }

  /** No issuer, or one whose fundamentals have not arrived. */
  public static boolean isEmpty(IssuerData issuer) {
    return issuer == null || (issuer.m_ebitda == Double.MAX_VALUE && issuer.m_revenue == Double.MAX_VALUE
      && issuer.m_eps == Double.MAX_VALUE && issuer.m_dividend == Double.MAX_VALUE);
  }

  public String getId() { return m_id; }

  public String getError() { return m_error; }
}
