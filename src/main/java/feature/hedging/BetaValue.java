package feature.hedging;

/**
 * A beta of a contract against its index, with the correlation it was computed with; EMPTY when
 * none is known.
 */
public class BetaValue
{
  public static final BetaValue EMPTY = new BetaValue(Double.MAX_VALUE, Double.MAX_VALUE);

  private final double m_beta;
  private final double m_correlation;

  public BetaValue(double beta, double correlation) {
    m_beta = beta;
    m_correlation = correlation;
  }
}
