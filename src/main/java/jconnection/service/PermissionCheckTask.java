package jconnection.service;

import java.util.ArrayList;
import java.util.List;

import twslaunch.jconnection.ConnectionEvent;

import jutils.StringUtils;

/**
 * The source of the servers a connection tries, in turn: the first entry, then the next ones,
 * starting over after the last. The connection reports what happened to each attempt here; the
 * source passes it on to its listener.
 */
public class PermissionCheckTask
{
  /** Told of every connection event the connection reports. */
  public interface Listener
  {
    void onConnectionEvent(ConnectionEvent event);
  }

  private final List<ServerEntry> m_entries;
  private final boolean m_fallback;
  private volatile Listener m_listener;
  private int m_index;

  /** In fallback mode a connection that fails natively goes through the connection manager. */
  public PermissionCheckTask(List<ServerEntry> entries, boolean fallback)
  {
    m_entries = new ArrayList<ServerEntry>(entries);
    m_fallback = fallback;
  }

  public void setListener(Listener listener) { m_listener = listener; }

  /** The first entry, where the source starts over; null when it has none. */
  public synchronized ServerEntry getFirstEntry()
  {
    m_index = 0;
    return m_entries.isEmpty() ? null : m_entries.get(0);
  }

  /** The entry after the current one, the first after the last; null when the source has none. */
  public synchronized ServerEntry nextEntry()
  {
    if (m_entries.isEmpty())
      return null;
    m_index = (m_index + 1) % m_entries.size();
    return m_entries.get(m_index);
  }

  /** Starts over at the first entry. */
  public synchronized void reset() { m_index = 0; }

  public boolean isFallback() { return m_fallback; }

  /** The key of the current entry, which serves every service type; null when there is none. */
  public synchronized String getKey(ServerQuery query)
  {
    return m_entries.isEmpty() ? null : m_entries.get(m_index).getKey();
  }

  public void report(ConnectionEvent event)
  {
    StringUtils.log("Connection event: " + event);
    Listener listener = m_listener;
    if (listener != null)
      listener.onConnectionEvent(event);
  }
}
