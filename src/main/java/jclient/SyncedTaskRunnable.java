/*
 * Runnable that runs TaskProcessor.process for one stored task and owner; run waits to enter that
 * shared object's monitor, so processing never interleaves with other blocks synchronized on it.
 */
package jclient;

import jfix.FixTask;

class SyncedTaskRunnable implements Runnable {
    final TaskProcessor owner;
    final FixTask task;
    SyncedTaskRunnable(TaskProcessor owner, FixTask task) {
        this.owner = owner;
        this.task = task;
    }
    public void run() { // Synchronized with the Global lock.
        synchronized(jutils.StringUtils.getGlobalLock()) {
            TaskProcessor.process(owner, task);
        }
    }
}
