package app.portfolio;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the scheduler's thread: a daemon, so that it does not hold the program open.
 */
class SchedulerThreadFactory implements ThreadFactory
{
  final Scheduler scheduler;

  SchedulerThreadFactory(Scheduler scheduler) { this.scheduler = scheduler; }

  public Thread newThread(Runnable r)
  {
    Thread t = new Thread(r, "Portfolio scheduler");
    t.setDaemon(true);
    return t;
  }
}
