package trader.rebalance.portfolio;

/**
 * A rebalancing of a portfolio, known by its id.
 */
public class RebalanceModel
{
  private final String m_id;

  public RebalanceModel(String id)
  {
    m_id = id;
  }

  public String getId() { return m_id; }
}
