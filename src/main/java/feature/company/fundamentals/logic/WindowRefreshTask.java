/*
 * Holds the security definition topics and, when run, hands them to
 * FundamentalsContext.onSecDefResult for the listener's context. ActiveListener queues it with
 * CommonUtils.invokeLater.
 */
package feature.company.fundamentals.logic;

import jsecdef.SecDefResult;

class WindowRefreshTask implements Runnable {

    final SecDefResult topics;
    final ActiveListener listener;

    WindowRefreshTask(ActiveListener listener, SecDefResult topics) {

        this.listener = listener;
        this.topics = topics;
    }

    public void run() {
        FundamentalsContext.onSecDefResult(listener.context, topics);
    }
}
