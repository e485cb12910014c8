package twslaunch.feature.welcome;

import jutils.StringUtils;

/**
 * The launcher's side of the first-run welcome.
 */
public class WelcomeSupport
{
  private static volatile boolean s_shown;

  /** Called on the event thread once the first-run workspace has been shown. */
  public static void onWelcomeShown()
  {
    s_shown = true;
    StringUtils.log("first-run workspace shown");
  }
}
