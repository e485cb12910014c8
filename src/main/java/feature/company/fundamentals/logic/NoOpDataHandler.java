/*
 * Unlike DataCallbackHandler, which posts a permission check for each update, this handler's
 * onUpdate has an empty body. Error messages still go to CommonUtils.reportError.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

import jutils.CommonUtils;

import trader.common.data.DataHandler;

/**
 * Ignores updates and reports errors.
 */
class NoOpDataHandler implements DataHandler {

    final FundamentalsContext context;

    NoOpDataHandler(FundamentalsContext context) {

        this.context = context;
    }

    public void onUpdate(QuoteRecord q) {}

    public void onError(String msg) {

        CommonUtils.reportError(msg);
    }
}
