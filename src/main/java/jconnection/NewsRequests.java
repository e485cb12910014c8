package jconnection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import feature.mt.client.rss.NewsDetailsListener;
import feature.mt.shared.reuters.NewsDetails;
import feature.rss.HeadlineEntry;
import feature.rss.HeadlineListener;
import feature.rss.newswire.Newswire;
import feature.rss.newswire.NewswireHeadline;

import jclient.ClientConfig;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

/**
 * The news of the session: the newswires it may read (asked at log-on), the headline subscriptions
 * by request id, and the stories asked for. Answers reach their listeners on the event thread; after
 * a reconnect the subscriptions are sent again, and stories asked for before fail.
 */
class NewsRequests
{
  private final Connection m_connection;
  private final Map<String, Object[]> m_subscriptions = new LinkedHashMap<String, Object[]>();
  private final Map<String, NewsDetailsListener> m_stories = new LinkedHashMap<String, NewsDetailsListener>();

  NewsRequests(Connection connection)
  {
    m_connection = connection;
  }

  void requestNewswires()
  {
    m_connection.send(new FixMessage(FixTags.NEWSWIRES).add(FixTags.REQUEST_ID, m_connection.nextRequestId()));
  }

  /** Subscribes the headlines of the contract; the request id names the subscription. */
  String subscribe(int conid, HeadlineListener listener)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_subscriptions.put(id, new Object[] { Integer.valueOf(conid), listener });
    }
    m_connection.send(subscription(id, conid, FixTags.SUBSCRIBE));
    return id;
  }

  void cancel(String id)
  {
    Object[] s;
    synchronized (this) {
      s = m_subscriptions.remove(id);
    }
    if (s != null)
      m_connection.send(subscription(id, ((Integer)s[0]).intValue(), FixTags.CANCEL));
  }

  private static FixMessage subscription(String id, int conid, char type)
  {
    return new FixMessage(FixTags.NEWS_SUBSCRIBE).add(FixTags.REQUEST_ID, id).add(FixTags.SUBSCRIPTION_TYPE, type)
        .add(FixTags.CONID, conid);
  }

  void requestStory(String articleId, NewsDetailsListener listener)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_stories.put(id, listener);
    }
    m_connection.send(new FixMessage(FixTags.NEWS_STORY_REQUEST).add(FixTags.REQUEST_ID, id).add(FixTags.ARTICLE_ID, articleId));
  }

  /** Sends the subscriptions again (the server forgot them with the lost connection). */
  synchronized void resubscribe()
  {
    for (Map.Entry<String, Object[]> e : m_subscriptions.entrySet())
      m_connection.resend(subscription(e.getKey(), ((Integer)e.getValue()[0]).intValue(), FixTags.SUBSCRIBE));
  }

  /** The stories asked for are lost with the connection. */
  void onLost(final String reason)
  {
    final List<NewsDetailsListener> lost;
    synchronized (this) {
      lost = new ArrayList<NewsDetailsListener>(m_stories.values());
      m_stories.clear();
    }
    for (NewsDetailsListener listener : lost)
      listener.onFailure(reason);
  }

  /** The newswires of the session (`NW`): they replace the news module's newswires. */
  void onNewswires(FixMessage message)
  {
    List<NewswireHeadline> newswires = new ArrayList<NewswireHeadline>();
    for (FixMessage g : message.getGroups(FixTags.NEWS_PROVIDER)) {
      newswires.add(new Newswire(g.get(FixTags.NEWS_PROVIDER), g.get(FixTags.NAME), g.get(FixTags.NEWS_SUBJECTS, ""),
          !"N".equals(g.get(FixTags.SUBSCRIBED))));
    }
    ClientConfig.getInstance().getNewsModule().setNewswires(newswires);
  }

  /** Headlines of a subscription (`NH`), or why it failed (58: the subscription ends). */
  void onHeadlines(FixMessage message)
  {
    String id = message.get(FixTags.REQUEST_ID);
    Object[] s;
    synchronized (this) {
      s = message.has(FixTags.TEXT) ? m_subscriptions.remove(id) : m_subscriptions.get(id);
    }
    if (s == null) {
      StringUtils.log("News headlines for no subscription: " + message);
      return;
    }
    HeadlineListener listener = (HeadlineListener)s[1];
    if (message.has(FixTags.TEXT)) {
      listener.onError(message.get(FixTags.TEXT));
      return;
    }
    List<HeadlineEntry> items = new ArrayList<HeadlineEntry>();
    for (FixMessage g : message.getGroups(FixTags.ARTICLE_ID))
      items.add(HeadlineEntry.create(g.get(FixTags.ARTICLE_ID), g.get(FixTags.NEWS_PROVIDER), parseTime(g.get(FixTags.NEWS_TIME)),
          g.get(FixTags.HEADLINE, ""), g.getBoolean(FixTags.PAID), g.get(FixTags.STORY_LINK)));
    listener.onHeadlines(items);
  }

  /** A story (`NT`): its text, or why there is none. */
  void onStory(FixMessage message)
  {
    NewsDetailsListener listener;
    synchronized (this) {
      listener = m_stories.remove(message.get(FixTags.REQUEST_ID));
    }
    if (listener == null)
      StringUtils.log("News story for no request: " + message);
    else if (message.has(FixTags.TEXT))
      listener.onFailure(message.get(FixTags.TEXT));
    else
      listener.onDetails(new NewsDetails(message.get(FixTags.ARTICLE_ID), message.get(FixTags.STORY_TEXT, "")));
  }

  private static Date parseTime(String time)
  {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      return time == null ? null : format.parse(time);
    } catch (ParseException e) {
      StringUtils.logWarning("News time not understood: " + time);
      return null;
    }
  }
}
