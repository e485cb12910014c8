/*
 * Handles quote updates for the fundamentals context by posting a PermissionCheckTask on each
 * record. Error messages go to CommonUtils.reportError.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

import jutils.CommonUtils;

import trader.common.data.DataHandler;

class DataCallbackHandler implements DataHandler {

    final FundamentalsContext context;

    DataCallbackHandler(FundamentalsContext context) {

        this.context = context;
    }

    public void onUpdate(QuoteRecord q) {

        // The check is handed to the record's own post, and the task reaches the context through
        // this handler.
        q.post(new PermissionCheckTask(this, q));
    }

    public void onError(String msg) {

        CommonUtils.reportError(msg);
    }
}
