package trader.quotematrix;

import jclient.ArTickerEntry;

/**
 * The saved rows of one quote matrix column.
 */
public class MetaColumnContent
{
  private ArTickerEntry m_entry;

  public ArTickerEntry getEntry() { return m_entry; }

  public void setEntry(ArTickerEntry entry) { m_entry = entry; }
}
