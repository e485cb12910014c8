package jclient;

import jccp.MarketDataType;

/**
 * Subscribes the line to frozen top data: busy until the answer comes.
 */
class FrozenSubscribeAction extends ObservableAction
{
  public void apply(RecObservable observable) {
    observable.setTopFlagFor(true, MarketDataType.FROZEN_TOP);
    observable.setRegularFor(true, MarketDataType.FROZEN_TOP);
    observable.setSubscribed(true);
    observable.setBusy(true);
  }
}
