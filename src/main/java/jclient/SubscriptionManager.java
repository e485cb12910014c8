package jclient;

import java.util.HashMap;
import java.util.Map;

import jsecdef.TopicList;

/**
 * The news topic subscriptions of the session, one per product, with the topics chosen last. A
 * subscription is in use while a page follows it (use/release).
 */
public class SubscriptionManager
{
  private final Map<Product, Subscription> m_byProduct = new HashMap<Product, Subscription>();
  private final Map<Subscription, TopicList> m_topics = new HashMap<Subscription, TopicList>();
  private final Map<Subscription, Integer> m_uses = new HashMap<Subscription, Integer>();

  /** The product's subscription; null when it has none. */
  public synchronized Subscription find(Product product) { return m_byProduct.get(product); }

  /** Keeps the topics as the product's subscription, made when the product has none. */
  public synchronized Subscription subscribe(Product product, TopicList topics)
  {
    Subscription sub = m_byProduct.get(product);
    if (sub == null)
    {
      sub = new Subscription(-1, m_byProduct.size());
      m_byProduct.put(product, sub);
    }
    m_topics.put(sub, topics);
    return sub;
  }

  /** The topics chosen for the subscription; null for an unknown one. */
  public synchronized TopicList getTopics(Subscription sub) { return m_topics.get(sub); }

  /** A page follows the subscription. */
  public synchronized void use(Subscription sub) { m_uses.merge(sub, 1, Integer::sum); }

  /** A page no longer follows it. */
  public synchronized void release(Subscription sub) { m_uses.computeIfPresent(sub, (s, n) -> n > 1 ? n - 1 : null); }

  public synchronized boolean isInUse(Subscription sub) { return m_uses.containsKey(sub); }

  /** Drops the subscription. */
  public synchronized void remove(Subscription sub)
  {
    m_byProduct.values().remove(sub);
    m_topics.remove(sub);
    m_uses.remove(sub);
  }


  private final SubscriptionSelection m_selection = new SubscriptionSelection();

  /** The session's manager. */
  public static SubscriptionManager getInstance() { return ClientConfig.getInstance().getSubscriptionManager(); }

  /** The subscription chosen in the list of subscriptions. */
  public SubscriptionSelection getSelection() { return m_selection; }
}
