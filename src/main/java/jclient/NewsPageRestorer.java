package jclient;

import java.awt.Window;

import belvalio.NewsPageContent;
import belvalio.WindowConfiguration;

import trader.tab.TabWindow;

/**
 * The news pages of the restored windows have nothing to restore while the session is not
 * connected (the start restores the windows while it connects): at the first log-on they reopen
 * their news windows.
 */
public class NewsPageRestorer
{
  private static ClientConfig s_restored;

  /** Reopens the news windows of the open windows' news pages, once a session. */
  public static void onLoggedOn(ClientConfig config)
  {
    synchronized (NewsPageRestorer.class)
    {
      if (s_restored == config)
        return;
      s_restored = config;
    }
    for (Window w : Window.getWindows())
    {
      if (!(w instanceof TabWindow) || !w.isDisplayable())
        continue;
      TabWindow frame = (TabWindow)w;
      WindowConfiguration window = frame.getConfiguration();
      if (window == null)
        continue;
      for (int i = 0; i < window.getContentCount(); i++)
        if (window.getContent(i) instanceof NewsPageContent)
          window.getContent(i).restore(config, frame);
    }
  }
}
