/*
 * Marks the settings complete and then runs the caller's callback, in that order, so the callback
 * sees completed settings.
 */
package feature.welcome;

import belvalio.Settings;

class CompleteSettingsTask
  implements Runnable
{
  final WelcomeLauncher owner;
  final Settings settings;
  final Runnable onComplete;

  CompleteSettingsTask(WelcomeLauncher owner, Settings settings, Runnable onComplete)
  {
    this.owner = owner;
    this.settings = settings;
    this.onComplete = onComplete;
  }

  @Override
  public void run()
  {
    this.settings.setComplete(true);
    this.onComplete.run();
  }
}
