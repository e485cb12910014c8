package feature.welcome;

/**
 * Puts back the start-up tip setting that the launcher held back while the welcome was shown.
 */
class RestoreTipTask
  implements Runnable
{
  final WelcomeLauncher owner;
  final boolean showTipAtStartup;

  RestoreTipTask(WelcomeLauncher owner, boolean showTipAtStartup)
  {
    this.owner = owner;
    this.showTipAtStartup = showTipAtStartup;
  }

  public void run()
  {
    WelcomeLauncher.getClient(this.owner).getUserSettings().m_ui.m_showTipAtStartup = this.showTipAtStartup;
  }
}
