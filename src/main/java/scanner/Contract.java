package scanner;

/**
 * A contract that a scan found, by its contract id.
 */
public class Contract
{
  private final int m_conid;

  public Contract(int conid) { m_conid = conid; }

  public int getConid() { return m_conid; }

  public String toString() { return "Contract " + m_conid; }
}
