package app.portfolio;

import jutils.StringUtils;

/**
 * A task of the scheduler: runs it and logs what it throws (the executor would keep it silently).
 */
class ScheduledRunnable implements Runnable
{
  final Scheduler scheduler;
  final Runnable task;

  ScheduledRunnable(Scheduler scheduler, Runnable task)
  {
    this.scheduler = scheduler;
    this.task = task;
  }

  public void run()
  {
    try {
      task.run();
    } catch (RuntimeException e) {
      StringUtils.logException("Scheduled task failed: " + task, e);
    }
  }
}
