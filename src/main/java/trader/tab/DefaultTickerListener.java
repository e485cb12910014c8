/*
 * Relays default-ticker changes by queuing a TickerChangeTask through StringUtils.invokeLater
 * instead of handling them inside this callback.
 */
package trader.tab;

import jutils.StringUtils;

import scanner.defaulttickers.TickerChangeListener;
import scanner.defaulttickers.TickerSet;

class DefaultTickerListener implements TickerChangeListener
{
  final TabWindowManager manager;

  DefaultTickerListener(final TabWindowManager manager) { this.manager = manager; }

  public void tickersChanged( TickerSet addedTicker,
      TickerSet removedTicker, TickerSet modifiedTicker )
  {
    // Removed tickers are passed before added ones, unlike this method's parameter order.
    StringUtils.invokeLater( new TickerChangeTask(this,removedTicker,addedTicker,modifiedTicker) );
  }
}
