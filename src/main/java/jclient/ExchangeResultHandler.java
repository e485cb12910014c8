/*
 * Callback that hands received algo exchanges for an algo order to the order action through
 * applyExchanges. It then refreshes the action, but only when the repeat flag was set at
 * construction.
 */
package jclient;

import jattrib.algo.AlgoExchanges;

/**
 * Applies received algo exchanges to the order action
 */
class ExchangeResultHandler implements AlgoExchangesCallback {
    final OrderAction action;

    final jfix.AlgoOrder order;

    final boolean repeat;

    ExchangeResultHandler(OrderAction action, jfix.AlgoOrder order, boolean repeat) {
        this.action = action;
        this.order = order;
        this.repeat = repeat;
    }

    public void handleExchanges(AlgoExchanges exchanges) {
        OrderAction.applyExchanges(this.action, exchanges, this.order);

        if (this.repeat) {
            this.action.refresh();
        }
    }
}
