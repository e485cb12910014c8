package feature.greekportfolio;

/**
 * A request for the greek portfolio stream, with the mode it is read in.
 */
public class GreekPortfolioRequest
{
  private final int m_mode;

  public GreekPortfolioRequest(int mode) {
    m_mode = mode;
  }

  public int getMode() { return m_mode; }
}
