/*
 * Clears the observable's top flag for the real-time, frozen and delayed top data types, then
 * marks it unsubscribed and not busy.
 */
package jclient;

import jccp.MarketDataType;

/**
 * Drops every top subscription of the line.
 */
class UnsubscribeAction extends ObservableAction
{
  public void apply(RecObservable observable) {
    observable.setTopFlagFor(false, MarketDataType.TOP);
    observable.setTopFlagFor(false, MarketDataType.FROZEN_TOP);
    observable.setTopFlagFor(false, MarketDataType.DELAYED_TOP);
    observable.setSubscribed(false);
    observable.setBusy(false);
  }
}
