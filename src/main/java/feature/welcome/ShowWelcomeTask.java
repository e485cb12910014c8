/*
 * Runs on the event dispatch thread after a workspace is set: it finishes the welcome sequence,
 * then reports the welcome as shown.
 */
package feature.welcome;

import twslaunch.feature.welcome.WelcomeSupport;
import twslaunch.jutils.thread.DelayedTask;

class ShowWelcomeTask
  implements Runnable
{
  final Runnable mainTask;
  final Runnable finalTask;
  final WelcomeLauncher owner;

  ShowWelcomeTask(WelcomeLauncher owner, Runnable mainTask, Runnable finalTask)
  {
    this.owner = owner;
    this.mainTask = mainTask;
    this.finalTask = finalTask;
  }

  public void run()
  {
    // Each run builds a new scheduler and switches the startup tip setting off before the callback
    // runs.
    DelayedTask scheduler = WelcomeLauncher.getTipScheduler(this.owner);

    new FinishWelcomeTask(this, scheduler).run();

    WelcomeSupport.onWelcomeShown();
  }
}
