package jclient;

import java.awt.Dimension;

import trader.tab.Tabable;

/**
 * Opens pages in windows of their own.
 */
public class WindowFactory
{
  /** A new window showing the page at the size (the default size when null); null when none opened. */
  public FloatingWindow createWindow(Tabable page, Dimension size)
  {
    final TabPageFrame frame = ClientConfig.getInstance().getTabManager().createPageSized(page, size);
    return frame == null ? null : new FloatingWindow() {
      public void joinGroup(belvalio.WindowGroup group) { frame.setWindowGroup(group); }
    };
  }
}
