/*
 * Calls the handler's onTimeout while holding the lock from StringUtils.getLock, serialized with
 * other code that locks on it.
 */
package jclient;

import jutils.StringUtils;

class TimeoutRunnable implements Runnable {
    final TimeoutHandler callback;

    TimeoutRunnable(final TimeoutHandler callback) {
        this.callback = callback;
    }

    public void run() {
        synchronized (StringUtils.getLock()) {
            this.callback.onTimeout();
        }
    }
}
