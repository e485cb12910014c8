/*
 * Runs the welcome's main callback, starts the tip scheduler, then runs the optional final task.
 */
package feature.welcome;

import twslaunch.jutils.thread.DelayedTask;

class FinishWelcomeTask
  implements Runnable
{
  final DelayedTask scheduler;
  final ShowWelcomeTask parent;

  FinishWelcomeTask(ShowWelcomeTask parent, DelayedTask scheduler)
  {
    this.parent = parent;
    this.scheduler = scheduler;
  }

  public void run()
  {
    // The callback runs before the scheduler starts, so the delay counts from its return.
    this.parent.mainTask.run();

    this.scheduler.start();

    Runnable next = this.parent.finalTask;

    if ((!WelcomeListeners.paused) && 
      (next == null))
    {
      return;
    }

    next = this.parent.finalTask;
    next.run();
  }
}
