package jconnection;

import java.util.LinkedHashMap;
import java.util.Map;

import jclient.ClientConfig;
import jclient.Request;
import jclient.RequestProcessor;

import jfix.FixMessage;
import jfix.FixTags;

import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.TopicList;

import jutils.StringUtils;

/**
 * The topic subscriptions of the session (the symbol lists of the quote matrix), by request id.
 * Every answer of the server goes to the subscription's processor on the event thread (a later
 * answer replaces the data); a refused topic ends its subscription. After a reconnect the
 * subscriptions are sent again.
 */
class TopicRequests
{
  private static class Subscription
  {
    final Request request;
    final RequestProcessor processor;

    Subscription(Request request, RequestProcessor processor)
    {
      this.request = request;
      this.processor = processor;
    }
  }

  private final Connection m_connection;
  private final Map<String, Subscription> m_subscriptions = new LinkedHashMap<String, Subscription>();

  TopicRequests(Connection connection)
  {
    m_connection = connection;
  }

  void send(Request request, RequestProcessor processor)
  {
    String id = m_connection.nextRequestId();
    synchronized (this) {
      m_subscriptions.put(id, new Subscription(request, processor));
    }
    m_connection.send(message(id, request));
  }

  private static FixMessage message(String id, Request request)
  {
    return new FixMessage(FixTags.TOPIC_REQUEST).add(FixTags.REQUEST_ID, id).add(FixTags.SUBSCRIPTION_TYPE, FixTags.SUBSCRIBE)
        .add(FixTags.TOPIC_ID, request.getSubject());
  }

  /** Sends the subscriptions again (the server forgot them with the lost connection). */
  void resubscribe()
  {
    Map<String, Subscription> all;
    synchronized (this) {
      all = new LinkedHashMap<String, Subscription>(m_subscriptions);
    }
    for (Map.Entry<String, Subscription> e : all.entrySet())
      m_connection.resend(message(e.getKey(), e.getValue().request));
  }

  /** A topic answer (`TA`): the topic's items, or the text of a refusal. */
  void onAnswer(FixMessage message)
  {
    String id = message.get(FixTags.REQUEST_ID);
    final Subscription subscription;
    synchronized (this) {
      subscription = message.has(FixTags.TEXT) ? m_subscriptions.remove(id) : m_subscriptions.get(id);
    }
    if (subscription == null) {
      StringUtils.log("Topic answer for no request: " + message);
      return;
    }
    final ClientConfig config = ClientConfig.getInstance();
    if (message.has(FixTags.TEXT)) {
      final String text = message.get(FixTags.TEXT);
      StringUtils.invokeLater(() -> subscription.processor.onError(config, text));
      return;
    }
    TopicList topics = new TopicList();
    for (FixMessage item : message.getGroups(FixTags.TOPIC_ITEM))
      topics.add(new NewsTopicItem(item.get(FixTags.TOPIC_ITEM), item.get(FixTags.NAME), item.get(FixTags.TOPIC_ITEM_DESCRIPTION),
          item.get(FixTags.SYMBOL), item.getInt(FixTags.ENTRY_TYPE), item.getInt(FixTags.CONID)));
    final Response response = new Response(message.get(FixTags.TOPIC_ID), message.get(FixTags.TOPIC_DESCRIPTION), topics);
    StringUtils.invokeLater(() -> subscription.processor.process(response, config, null));
  }
}
