package belvalio;

import jclient.ClientConfig;

import trader.tab.TabWindow;

/**
 * The saved content of a market scanner tab.
 */
public class ScannerContent extends AbstractContent
{
  /** A scanner is not reopened at start; its part of the program opens it. */
  public void restore(ClientConfig config, TabWindow window)
  {
  }

  private boolean m_bulk;
  private String m_instrument = scanner.Instrument.ANY.getCode();
  private String m_scanType;
  private int m_timeout;

  /** How the scan runs; a standard scan ranks the market. */
  public scanner.ScannerType getScannerType() { return scanner.ScannerType.STANDARD; }

  /** Whether one request asks about a list of contracts. */
  public void setBulk(boolean bulk) { m_bulk = bulk; }

  public String getInstrument() { return m_instrument; }

  public void setInstrument(scanner.Instrument instrument) { m_instrument = instrument.getCode(); }

  /** The code of the scan type; null before one is set. */
  public String getScanType() { return m_scanType; }

  public void setScanType(scanner.ScanType type) { m_scanType = type.getCode(); }

  /** How long the scan may wait for its answer, in milliseconds; 0 for no limit. */
  public int getTimeout() { return m_timeout; }

  public void setTimeout(int millis) { m_timeout = millis; }

  /** What the scan asks: its type on its instruments. */
  public String getDescription() { return m_scanType + " scan of " + m_instrument; }
}
