package scanner;

/**
 * A row of a scan's results: the contract found.
 */
public class ScanRow
{
  private final Contract m_contract;

  public ScanRow(Contract contract, int rank)
  {
    m_contract = contract;
  }

  public Contract getContract() { return m_contract; }
}
