package jclient;

/**
 * A holding of a row of the portfolio (a model, a position) as an amount of a kind (see
 * PortfolioRow: 'V' market value ...).
 */
public class Position
{
  private final PortfolioRow m_row;

  public Position(PortfolioRow row)
  {
    m_row = row;
  }

  public PortfolioRow getRow() { return m_row; }

  /** The amount of the kind; 0 when it is not known (the flag takes unknown amounts as 0 too). */
  public double getAmount(char kind, boolean unknownAsZero)
  {
    double v = m_row.getValue(kind);
    return v == Double.MAX_VALUE && unknownAsZero ? 0 : v;
  }

  public String toString() { return "Position " + m_row.getLabel(); }
}
