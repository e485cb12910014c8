/*
 * Wraps a Runnable so that any Throwable it throws, Errors included, is logged and does not leave
 * run.
 */
package app.portfolio;

import java.util.TimerTask;

import jutils.StringUtils;

class SafeTimerTask extends TimerTask
{
    final Runnable task;
    final Scheduler scheduler;
    SafeTimerTask(Scheduler scheduler, Runnable task) {
        this.scheduler = scheduler;
        this.task = task;
    }
    @Override
    public void run() {
        try {
            task.run();
        }
        catch (Throwable e) {
            StringUtils.logException(e);
        }
    }
}
