package jclient.record;

/**
 * A row that subscribes and drops the extra data of its record: depth, chain, ratios, issuer and
 * extended data.
 */
public interface RecordWatcher
{
  void subscribeDepth();

  void unsubscribeDepth();

  void unsubscribeChain();

  void unsubscribeRatios();

  void requestIssuer();

  void unsubscribeIssuer();

  void updateExtendedSubscription();

  void unsubscribeExtended();
}
