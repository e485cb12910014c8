package twslaunch.jutils;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Checks of the launch information.
 */
public class LaunchUtils
{
  /** Whether the link is an absolute address. */
  public static boolean isValid(String link)
  {
    if (link == null || link.trim().isEmpty())
      return false;
    try
    {
      return new URI(link.trim()).isAbsolute();
    }
    catch (URISyntaxException e)
    {
      return false;
    }
  }
}
