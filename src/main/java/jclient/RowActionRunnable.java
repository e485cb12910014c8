/*
 * Runs the row's handler on that row, reading the handler at run time and doing nothing when there
 * is none.
 */
package jclient;

import jtable.row.RowHandler;

class RowActionRunnable implements Runnable {
    final RecordRow source;

    RowActionRunnable(final RecordRow source) {
        this.source = source;
    }

    public void run() {
        final RowHandler handler = this.source.getRowHandler();
        if (handler == null) {
            return;
        }
        handler.handle(this.source);
    }
}
