package twslaunch.trader.common;

import java.util.ArrayList;
import java.util.List;

import jutils.StringUtils;

/**
 * Stand-in for the system browser, which is not rebuilt: it records and logs the addresses it was
 * asked to open (story pages of the news, links in stories) and opens nothing.
 */
public class BrowserLauncher
{
  private static final List<String> s_opened = new ArrayList<String>();

  /** Opens the page of the address. */
  public static void open(String url)
  {
    synchronized (s_opened) {
      s_opened.add(url);
    }
    StringUtils.log("Browser stand-in asked to open " + url);
  }

  /** Opens the page of a link's address (open). */
  public static void openUrl(String url)
  {
    open(url);
  }

  /** The addresses asked for so far, in order. */
  public static List<String> getOpened()
  {
    synchronized (s_opened) {
      return new ArrayList<String>(s_opened);
    }
  }
}
