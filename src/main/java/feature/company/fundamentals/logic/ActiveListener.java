/*
 * Passes security definition results to the fundamentals context through a queued
 * WindowRefreshTask. The window it reports is the context's parent window.
 */
package feature.company.fundamentals.logic;

import java.awt.Window;

import jclient.RequestData;
import jclient.RequestStatus;

import jsecdef.SecDefListener;
import jsecdef.SecDefResult;

import jutils.CommonUtils;

/**
 * Forwards security definition results to the fundamentals context.
 */
class ActiveListener implements SecDefListener {

    final FundamentalsContext context;

    ActiveListener(FundamentalsContext context) {

        this.context = context;
    }

    public Window getWindow() {

        return context.getParentWindow();
    }

    public void onResult(RequestData data, SecDefResult topics, RequestStatus status) {

        // The request data and status are dropped. Only the result topics travel on, and the
        // context is called later through CommonUtils.invokeLater rather than on the calling
        // thread.
        CommonUtils.invokeLater(new WindowRefreshTask(this, topics));
    }
}
