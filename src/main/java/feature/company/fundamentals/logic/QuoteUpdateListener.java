/*
 * Wraps each quote update in a QuoteUpdateTask and queues it through CommonUtils.invokeLater, so
 * the view gets it later rather than on the calling thread.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

import jutils.CommonUtils;

import trader.common.data.DataListener;

/**
 * Forwards quote updates to the view.
 */
class QuoteUpdateListener implements DataListener {

    final FundamentalsView view;

    QuoteUpdateListener(FundamentalsView view) {

        this.view = view;
    }

    public void onUpdate(QuoteRecord q) {

        CommonUtils.invokeLater(new QuoteUpdateTask(this, q));
    }
}
