/*
 * Runnable that, when run, refreshes the clearing table row at the stored index, passing true to
 * refreshRow.
 */
package jclient;

class ClearingTask implements Runnable {
    final feature.clearing.ClearingTable ct;

    final int index;

    final QAHelper helper;

    ClearingTask(QAHelper helper, feature.clearing.ClearingTable ct, int index) {
        this.helper = helper;
        this.ct = ct;
        this.index = index;
    }

    public void run() {
        ct.refreshRow(this.index, true);
    }

}
