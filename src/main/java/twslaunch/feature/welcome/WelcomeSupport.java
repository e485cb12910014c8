package twslaunch.feature.welcome;

import jutils.StringUtils;

/**
 * The launcher's side of the first-run welcome.
 */
public class WelcomeSupport
{
  /** Called on the event thread once the first-run workspace has been shown. */
  public static void onWelcomeShown()
  {
    StringUtils.log("first-run workspace shown");
  }
}
