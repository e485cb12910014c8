package jclient.record;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.Record;

/**
 * The consolidated trade tape service: whether it is enabled, and the records it tracks.
 */
public class CttService
{
  /** The service's settings. */
  public static class Settings
  {
    private volatile boolean m_enabled;

    public boolean isEnabled() { return m_enabled; }

    public void setEnabled(boolean enabled) { m_enabled = enabled; }
  }

  private final Settings m_settings = new Settings();
  private final Set<Integer> m_tracked = new CopyOnWriteArraySet<Integer>();

  public Settings getSettings() { return m_settings; }

  public boolean isTracked(Record record) { return m_tracked.contains(record.getConid()); }

  public void track(Record record) { m_tracked.add(record.getConid()); }

  /** A trade of the record came on the tape: it is kept on the tape and the record is tracked (added by J16b). */
  public void process(Record record, jccp.TradeEntry entry, TradeTape tape)
  {
    tape.add(entry);
    track(record);
  }
}
