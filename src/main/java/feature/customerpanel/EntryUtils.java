package feature.customerpanel;

import jfix.MarketSymbol;

import jsecdef.NewsTopicItem;

/**
 * Makes the customer panel's entries: a topic answer's contract row becomes a ticker entry, another
 * topic a news topic entry; a market symbol a ticker entry by symbol and exchange. An entry added
 * without an update of its own (an answer that came later) has the panels refilled.
 */
class EntryUtils
{
  static void a(NewsTopicItem item, TransferModel model) { a(item, model, false); }

  static void a(NewsTopicItem item, TransferModel model, boolean update)
  {
    model.add(item.getType() == 1 ? new TickerItem(null, item.getSymbol(), item.getConid(), item.getSymbol())
        : new TopicItem(item.getConid(), item.getCode(), item.getName()));
    if (!update)
      model.refreshLater();
  }

  static void a(MarketSymbol symbol, TransferModel model) { a(symbol, model, false); }

  static void a(MarketSymbol symbol, TransferModel model, boolean update)
  {
    model.add(new TickerItem(symbol.getExchange(), symbol.getSymbol(), 0, symbol.getSymbol()));
    if (!update)
      model.refreshLater();
  }
}
