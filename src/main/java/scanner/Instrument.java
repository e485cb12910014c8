package scanner;

/**
 * The kind of instrument a scan looks at, by the code the server knows; ANY looks at all.
 */
public class Instrument
{
  public static final Instrument ANY = new Instrument("ANY");

  private final String m_code;

  public Instrument(String code) { m_code = code; }

  public String getCode() { return m_code; }

  public String toString() { return m_code; }
}
