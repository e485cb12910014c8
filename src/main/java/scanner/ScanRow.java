package scanner;

/**
 * A row of a scan's results: the contract found and its rank.
 */
public class ScanRow
{
  private final Contract m_contract;
  private final int m_rank;

  public ScanRow(Contract contract, int rank)
  {
    m_contract = contract;
    m_rank = rank;
  }

  public Contract getContract() { return m_contract; }
}
