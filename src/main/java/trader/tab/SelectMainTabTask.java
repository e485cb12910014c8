/*
 * Runnable that makes the tab's browser select Record.NONE with the flag true. Tabable's
 * constructor queues it on the event thread.
 */
package trader.tab;

import jclient.Record;

class SelectMainTabTask implements Runnable {
    final Tabable tab;

    SelectMainTabTask(Tabable tab) {
        this.tab = tab;
    }

    public void run() {
        tab.getBrowser().select(Record.NONE, true);
    }
}
