package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jccp.MarketDataType;

import jfix.FixMessage;
import jfix.FixTags;

import jutils.StringUtils;

import rallero.DataRecipient;
import rallero.IMktDataRecipient;
import rallero.RecipientTags;

/**
 * The base of a depth record: its subscribers (the callbacks that opened it, told of errors), its
 * listeners (java.util.Observer, told with a reason), and the recipient side of its depth
 * subscription: a registered subscribe marks it subscribed, depth messages (X) are decoded with
 * the contract's minimum tick, and an error of the server ends the subscription.
 */
public abstract class ObservableRecord extends ChangeNotifyingObservable implements DeepRecordObservable, DataRecipient
{
  private final List<ResultCallback> m_subscribers = new CopyOnWriteArrayList<ResultCallback>();
  private final RecipientTags m_tags = new RecipientTags(this);
  private volatile boolean m_restartRequested;

  public abstract Record getContract();

  public abstract void markSubscribed();

  public abstract void unsubscribeDepth();

  public abstract void scheduleCheck();

  public abstract void onDeepData(jccp.DepthData data);

  public void onOpen(ResultCallback callback) { m_subscribers.add(callback); }

  public void onClose(ResultCallback callback) { m_subscribers.remove(callback); }

  public int getSubscriberCount() { return m_subscribers.size(); }

  public void notifyListeners(Integer reason) { notifyObservers(reason); }

  /** The program's listeners are all outside the API, so both scopes reach every listener. */
  public void onDeepDataScope(DeepRecordObservable.Scope scope, Integer reason) { notifyListeners(reason); }

  public boolean isRestartRequested() { return m_restartRequested; }

  /** After the cancel of a restart, the next check subscribes again. */
  protected void onDepthCancelled()
  {
    if (m_restartRequested) {
      m_restartRequested = false;
      scheduleCheck();
    }
  }

  // the recipient of the depth subscription

  public void register(char requestType, int tickType, MarketDataTag tag, IMktDataRecipient.DataSource source, MarketDataType type)
  {
    m_tags.register(requestType, tickType, tag, source, type);
    if (requestType == '1')
      markSubscribed();
  }

  public void unregister(MarketDataTag tag, MarketDataType type) { m_tags.unregister(tag, type); }

  public List getTags(MarketDataType type) { return m_tags.getTags(type); }

  public MarketDataTag getTag(MarketDataType type, int tickType) { return m_tags.getTag(type, tickType); }

  public void onMarketData(MarketDataTag tag, FixMessage message)
  {
    if (!message.isType(FixTags.DEPTH))
      return;
    jmarketrules.MarketRule rule = getContract().getMarketRule();
    if (rule == null) {
      StringUtils.log("Depth for " + getContract() + " dropped: no market rule");
      return;
    }
    onDeepData(jccp.DepthData.decode(message, rule.getMinTick()));
  }

  /** The server ended the depth: the subscribers are told and the books cleared. */
  public void onMarketDataError(MarketDataTag tag, String text)
  {
    for (ResultCallback callback : m_subscribers)
      callback.onResult(new ParsedError(text), null);
    unsubscribeDepth();
  }
}
