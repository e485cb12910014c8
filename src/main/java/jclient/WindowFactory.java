package jclient;

import java.awt.Dimension;

import trader.tab.Tabable;

/**
 * Opens pages in windows of their own.
 */
public class WindowFactory
{
  /** A new window showing the page at the size (the default size when null); null when none opened. */
  public TabPageFrame createWindow(Tabable page, Dimension size)
  {
    return ClientConfig.getInstance().getTabManager().createPageSized(page, size);
  }
}
