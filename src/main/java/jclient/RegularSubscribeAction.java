package jclient;

import jccp.MarketDataType;

/**
 * Subscribes the line to regular (real-time) top data: busy until the answer comes.
 */
class RegularSubscribeAction extends ObservableAction
{
  public void apply(RecObservable observable) {
    observable.setTopFlagFor(true, MarketDataType.TOP);
    observable.setRegularFor(true, MarketDataType.TOP);
    observable.setSubscribed(true);
    observable.setBusy(true);
  }
}
