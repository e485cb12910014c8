package jclient.action;

import javax.swing.SwingUtilities;

import trader.tab.TabWindow;

/**
 * Shows a tabbed window and brings it to the front; later on the event thread when deferred.
 */
public class TabOpener implements Runnable
{
  private final TabWindow m_window;

  public TabOpener(TabWindow window, boolean deferred)
  {
    m_window = window;
    if (deferred)
      SwingUtilities.invokeLater(this);
    else
      run();
  }

  public void run()
  {
    m_window.setVisible(true);
    m_window.toFront();
  }
}
