package twslaunch.feature.welcome;

import jutils.StringUtils;

/**
 * The log of the start's steps, each under the tag of the part that took it.
 */
public class WelcomeLog
{
  public static void log(String tag, String step)
  {
    StringUtils.log(tag + ": " + step);
  }
}
