package feature.calendars.content;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;

import jsecdef.ContractLookupListener;

import jutils.StringUtils;

import org.jdom.Document;
import org.jdom.Element;

/**
 * The entries of one calendar answer, built from the calendar document. Before the content is
 * handed out, the contracts of its companies are looked up (setOnLoaded starts that and runs the
 * task when all have answered); afterwards onDelivered tells the content listeners, and a listener
 * added later gets the entries at once. A later answer for the same calendar is merged in (entries
 * with the same id are replaced).
 */
public class CalendarContent
{
  /** The content of an empty or failed answer: no entries. */
  public static final CalendarContent EMPTY = new CalendarContent();

  private final EntryList m_entries = new EntryList();
  private final List m_listeners = new CopyOnWriteArrayList();
  private CalendarKey m_key;
  private String m_id;
  private volatile boolean m_delivered;
  private volatile boolean m_disposed;

  // the entries as the content listeners get them
  private static class EntryList extends ArrayList implements CalendarEventList
  {
  }

  public CalendarKey getKey() { return m_key; }

  public void setKey(CalendarKey key) { m_key = key; }

  /** The id of the server's answer (the query id). */
  public String getId() { return m_id; }

  public void setId(String id) { m_id = id; }

  /** The entries (CalendarSources) in the order of the answer. */
  public synchronized CalendarEventList getEntries()
  {
    EntryList copy = new EntryList();
    copy.addAll(m_entries);
    return copy;
  }

  /** The content of a calendar document: an entry for each child of its root. */
  public static CalendarContent fromDocument(Document doc)
  {
    CalendarContent content = new CalendarContent();
    for (Iterator i = doc.getRootElement().getChildren().iterator(); i.hasNext();)
      content.m_entries.add(CalendarEntry.fromElement((Element) i.next()));
    return content;
  }

  /** Takes the entries of a later answer: an entry with a known id replaces the old one. */
  public synchronized void merge(CalendarContent other)
  {
    if (other == this)
      return;
    for (Iterator i = other.getEntries().iterator(); i.hasNext();)
    {
      CalendarSource entry = (CalendarSource) i.next();
      int index = indexOf(entry.getId());
      if (index < 0)
        m_entries.add(entry);
      else
        m_entries.set(index, entry);
    }
  }

  private int indexOf(String id)
  {
    for (int i = 0; i < m_entries.size(); i++)
    {
      if (StringUtils.equals(((CalendarSource) m_entries.get(i)).getId(), id))
        return i;
    }
    return -1;
  }

  /**
   * Looks up the contracts of the entries that have a company and no contract yet (the cached ones
   * at once, the others from the server) and runs the task on the event thread when every lookup
   * has answered.
   */
  public void setOnLoaded(final Runnable onLoaded)
  {
    Map pending = new HashMap();
    ClientConfig config = ClientConfig.getInstance();
    synchronized (this)
    {
      for (Iterator i = m_entries.iterator(); i.hasNext();)
      {
        Object o = i.next();
        if (!(o instanceof CalendarEntry))
          continue;
        CalendarEntry entry = (CalendarEntry) o;
        if (entry.getConid() <= 0 || entry.getRecord() != null)
          continue;
        Record cached = config.getContractCache().find(entry.getConid());
        if (cached != null)
        {
          entry.onRecord(cached);
          continue;
        }
        Integer conid = Integer.valueOf(entry.getConid());
        List sources = (List) pending.get(conid);
        if (sources == null)
          pending.put(conid, sources = new ArrayList());
        sources.add(entry);
      }
    }
    if (pending.isEmpty())
    {
      StringUtils.invokeLater(onLoaded);
      return;
    }
    final int[] left = { pending.size() };
    Runnable countDown = new Runnable()
    {
      public void run()
      {
        if (--left[0] == 0 && !m_disposed)
          onLoaded.run();
      }
    };
    final ResponseDispatcher dispatcher = new ResponseDispatcher(this, pending, countDown);
    for (Iterator i = new ArrayList(pending.keySet()).iterator(); i.hasNext();)
    {
      final int conid = ((Integer) i.next()).intValue();
      config.requestContractDetails(new ContractRequest(conid, null, null, "calendar", new ContractLookupListener()
      {
        public void onContractsFound(Record[] contracts)
        {
          dispatcher.onRecords(contracts.length > 0 ? new Record[] { contracts[0] } : contracts);
        }

        public void onLookupFailed(String message)
        {
          StringUtils.log("Street calendar: no contract " + conid + ": " + message);
          dispatcher.onRecords(new Record[0]);
        }
      }));
    }
  }

  /** The content went out to the waiting requests: the content listeners get its entries. */
  public void onDelivered()
  {
    m_delivered = true;
    CalendarEventList entries = getEntries();
    for (Iterator i = m_listeners.iterator(); i.hasNext();)
      ((ContentListener) i.next()).onContentLoaded(entries);
  }

  /** The calendar was released: the listeners are dropped and lookups still running are ignored. */
  public void dispose()
  {
    m_disposed = true;
    m_listeners.clear();
  }

  public void addListener(ContentListener listener)
  {
    if (listener == null || m_listeners.contains(listener))
      return;
    m_listeners.add(listener);
    if (m_delivered)
      listener.onContentLoaded(getEntries());
  }

  public void removeListener(ContentListener listener)
  {
    m_listeners.remove(listener);
  }

  @Override
  public synchronized String toString()
  {
    StringBuilder sb = new StringBuilder("CalendarContent id=" + m_id + " key=" + m_key + " entries=" + m_entries.size());
    for (Iterator i = m_entries.iterator(); i.hasNext();)
      sb.append('\n').append(i.next());
    return sb.toString();
  }
}
