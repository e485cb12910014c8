package belvalio;

import jclient.ClientConfig;

import jcomb.ConidExchangeComboKey;

import jfix.ConidExchangePair;

import trader.tab.TabWindow;

/**
 * The saved state of a time and sales window: its contract (with the legs of a combo), the order
 * of its rows, its time range and its row filter. A window closed by the user clears it.
 */
public class TimeSalesContent extends AbstractContent
{
  private ConidExchangePair m_contract;
  private ComboDataKey m_comboKey;
  private String m_legDescription;
  private boolean m_ascending = true;
  private boolean m_cleared;
  private boolean m_live = true;
  private long m_start;
  private long m_end;
  private long m_period;
  private String m_filter;

  /** Time and sales windows come back through their factory, not into tab windows: nothing to open here. */
  public void restore(ClientConfig config, TabWindow window)
  {
  }

  public void setContract(ConidExchangePair contract)
  {
    m_contract = contract;
    m_cleared = false;
  }

  /** The contract; for a combo, its name with the key of its legs. */
  public ConidExchangePair getContract()
  {
    return m_comboKey != null && m_contract != null ? new ConidExchangeComboKey(m_contract, m_comboKey) : m_contract;
  }

  public void setComboKey(ComboDataKey key) { m_comboKey = key; }

  public ComboDataKey getComboKey() { return m_comboKey; }

  public void setLegDescription(String description) { m_legDescription = description; }

  public String getLegDescription() { return m_legDescription; }

  public boolean isAscending() { return m_ascending; }

  public void setAscending(boolean ascending) { m_ascending = ascending; }

  /** The range: live (from the start up to now) or from start to end, with its period (ms). */
  public void setRange(boolean live, long start, long end, long period)
  {
    m_live = live;
    m_start = start;
    m_end = end;
    m_period = period;
  }

  public boolean isLive() { return m_live; }

  public long getStart() { return m_start; }

  public long getEnd() { return m_end; }

  public long getPeriod() { return m_period; }

  public String getFilter() { return m_filter; }

  public void setFilter(String filter) { m_filter = filter; }

  /** Forgets the window: a new window of the slot starts afresh (live, oldest first, all rows). */
  public void clear()
  {
    m_contract = null;
    m_comboKey = null;
    m_legDescription = null;
    m_ascending = true;
    m_live = true;
    m_start = m_end = m_period = 0;
    m_filter = null;
    m_cleared = true;
  }

  public boolean isCleared() { return m_cleared; }

  public boolean isEmpty() { return m_contract == null; }
}
