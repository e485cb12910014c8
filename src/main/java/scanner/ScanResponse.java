package scanner;

/**
 * An answer of the server to a scan: the contracts found.
 */
public class ScanResponse
{
  private final Contracts m_contracts;

  public ScanResponse(Contracts contracts) { m_contracts = contracts; }

  public Contracts getContracts() { return m_contracts; }
}
