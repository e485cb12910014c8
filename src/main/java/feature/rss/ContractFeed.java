package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;
import jclient.Record;

import jtable.basic.RowSource;

/**
 * The news of a newswire page: the contracts whose headlines it follows (each through a news
 * subscription of the server), the headlines its filter lets in, most recent first, with the page's
 * system rows after them, and the sources they came from. DEFAULT_HANDLER is the feed of a page
 * without contracts. Changed on the event thread; the listener hears of every change.
 */
public class ContractFeed implements RowSource {
  private final NewsFilter m_filter;
  private final List<NewsSource> m_sources = new CopyOnWriteArrayList<NewsSource>();
  private final Map<Record, String> m_subscriptions = new LinkedHashMap<Record, String>();
  private final Map<Object, List<NewsItem>> m_messages = new LinkedHashMap<Object, List<NewsItem>>();
  private final List<NewsItem> m_news = new ArrayList<NewsItem>();
  private volatile List<NewsItem> m_rows = Collections.emptyList();
  private volatile FeedListener m_listener;

  /** A feed that lets every headline in. */
  public ContractFeed() {
    this(NewsFilter.create(0L, null));
  }

  public ContractFeed(NewsFilter filter) {
    m_filter = filter;
  }

  public NewsFilter getFilter() { return m_filter; }

  /** The news sources that the feed's headlines came from. */
  public List<NewsSource> getSources() { return m_sources; }

  /** The contracts whose news the feed follows. */
  public synchronized Set<Record> getRecords() { return new LinkedHashSet<Record>(m_subscriptions.keySet()); }

  public synchronized int getContractCount() { return m_subscriptions.size(); }

  public synchronized boolean contains(Record contract) { return m_subscriptions.containsKey(contract); }

  /** Follows the contract's news through the subscription of the id (null while there is none). */
  synchronized void addContract(Record contract, String subscriptionId) { m_subscriptions.put(contract, subscriptionId); }

  /** Stops following the contract's news; false when the feed did not follow it. */
  public boolean removeContract(Record contract) {
    String id;
    synchronized (this) {
      if (!m_subscriptions.containsKey(contract)) {
        return false;
      }
      id = m_subscriptions.remove(contract);
    }
    ClientConfig.getInstance().cancelNews(id);
    return true;
  }

  /** The listener hears when the feed's rows change; one at a time. */
  public void setListener(FeedListener listener) { m_listener = listener; }

  /** The rows: the headlines, most recent first, then the system rows. */
  public List getRows() { return m_rows; }

  public int size() { return m_rows.size(); }

  /** Adds the headlines (NewsItems) that the filter lets in and that the feed lacks. */
  public void addItems(Collection<? extends NewsItem> items) {
    boolean changed = false;
    synchronized (this) {
      for (NewsItem item : items) {
        if (m_filter.accepts(item) && !m_news.contains(item)) {
          m_news.add(item);
          if (item.getSource() != null && !m_sources.contains(item.getSource())) {
            m_sources.add(item.getSource());
          }
          changed = true;
        }
      }
    }
    if (changed) {
      update();
    }
  }

  /** Replaces the system rows of the key (null: the page's own) by those of the batch. */
  public void addMessages(Object key, SystemMessageBatch batch) {
    synchronized (this) {
      m_messages.put(key, new ArrayList<NewsItem>(batch));
    }
    update();
  }

  private void update() {
    List<NewsItem> rows;
    synchronized (this) {
      rows = new ArrayList<NewsItem>(m_news);
      Collections.sort(rows, NewswireUtils.RECENCY_ORDER);
      for (List<NewsItem> messages : m_messages.values()) {
        rows.addAll(messages);
      }
    }
    m_rows = Collections.unmodifiableList(rows);
    FeedListener listener = m_listener;
    if (listener != null) {
      listener.onChanged();
    }
  }

  /** Puts into the set the feed's contracts whose symbol is one of the tickers. */
  public void resolve(Collection tickers, Set contracts) {
    for (Iterator i = getRecords().iterator(); i.hasNext();) {
      Record contract = (Record) i.next();
      if (tickers.contains(contract.getSymbol())) {
        contracts.add(contract);
      }
    }
  }

  /** Ends the feed's news subscriptions; the feed stops telling its listener. */
  public void dispose() {
    List<String> ids;
    synchronized (this) {
      ids = new ArrayList<String>(m_subscriptions.values());
      m_subscriptions.clear();
    }
    for (String id : ids) {
      ClientConfig.getInstance().cancelNews(id);
    }
    m_listener = null;
    ClientConfig.getInstance().getNewsService().forget(this);
  }
}
