package jclient;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The record manager and the display settings, as the rows reach them.
 */
public class Managers
{
  private final RecordManager m_recordManager = new RecordManager();

  public RecordManager getRecordManager() { return m_recordManager; }

  public belvalio.DisplaySettings getDisplaySettings() { return ClientConfig.getInstance().getDisplay(); }

  /** The manager of the records in use. */
  public static class RecordManager
  {
    private final UsageTracker m_usageTracker = new UsageTracker();

    public UsageTracker getUsageTracker() { return m_usageTracker; }
  }

  /** When each record was last bound to a row (ms); records no longer referenced drop out. */
  public static class UsageTracker
  {
    private final Map<Record, Long> m_lastUse = new WeakHashMap<Record, Long>();

    /** A null record (a row unbound) is not recorded. */
    public synchronized void track(Record record) {
      if (record != null) {
        m_lastUse.put(record, System.currentTimeMillis());
      }
    }

    public synchronized long getLastUse(Record record) {
      Long time = m_lastUse.get(record);
      return time == null ? 0 : time.longValue();
    }
  }

  // the layouts and contract details the columns use (added by Q2)
  private final jcolumn.LayoutManager m_layoutManager = new jcolumn.LayoutManager();
  private final ContractDetailsLoader m_contractDetailsLoader = new ContractDetailsLoader();

  public jcolumn.LayoutManager getLayoutManager() { return m_layoutManager; }

  public ContractDetailsLoader getContractDetailsLoader() { return m_contractDetailsLoader; }

  /** The street calendar data service, the one of the services. */
  public feature.calendars.content.CalendarService getCalendarService() { return ClientConfig.getInstance().getServices().getCalendarContentProvider(); }
}
