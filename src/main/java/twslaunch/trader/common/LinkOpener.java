package twslaunch.trader.common;

/**
 * Opens a web link (webcast and investor pages of the calendars) in the browser stand-in.
 */
public class LinkOpener
{
  public static void open(String url)
  {
    BrowserLauncher.open(url);
  }
}
