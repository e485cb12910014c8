package rallero;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jccp.MarketDataType;

import jclient.ClientContext;
import jclient.MarketDataTag;

/**
 * The tags registered for one data recipient, each with its request type, tick type and data
 * type; registering a tag also registers the recipient for the tag's data at the market data
 * sender, unregistering drops it there.
 */
public class RecipientTags
{
  private static final class Entry
  {
    final MarketDataTag tag;
    final char requestType;
    final int tickType;
    final MarketDataType type;

    Entry(MarketDataTag tag, char requestType, int tickType, MarketDataType type)
    {
      this.tag = tag;
      this.requestType = requestType;
      this.tickType = tickType;
      this.type = type;
    }
  }

  private final DataRecipient m_owner;
  private final List<Entry> m_entries = new CopyOnWriteArrayList<Entry>();

  public RecipientTags(DataRecipient owner)
  {
    m_owner = owner;
  }

  public void register(char requestType, int tickType, MarketDataTag tag, IMktDataRecipient.DataSource source, MarketDataType type)
  {
    m_entries.add(new Entry(tag, requestType, tickType, type));
    ClientContext.getInstance().getMarketDataSender().register(tag, m_owner, requestType == '3');
  }

  public void unregister(MarketDataTag tag, MarketDataType type)
  {
    for (Entry e : m_entries)
      if (e.tag.equals(tag))
        m_entries.remove(e);
    ClientContext.getInstance().getMarketDataSender().unregister(tag);
  }

  public List getTags(MarketDataType type)
  {
    List tags = new ArrayList();
    for (Entry e : m_entries)
      if (e.type == type)
        tags.add(e.tag);
    return tags;
  }

  /** The tag of a subscription (not a snapshot) of the data type and tick type; null if none. */
  public MarketDataTag getTag(MarketDataType type, int tickType)
  {
    for (Entry e : m_entries)
      if (e.type == type && e.tickType == tickType && e.requestType != '3')
        return e.tag;
    return null;
  }

  /** The data type the tag was registered with; null for a tag that is not registered. */
  public MarketDataType getType(MarketDataTag tag)
  {
    for (Entry e : m_entries)
      if (e.tag.equals(tag))
        return e.type;
    return null;
  }

}
