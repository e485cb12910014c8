package jhelp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

import twslaunch.trader.common.BrowserLauncher;

/**
 * A link to a page of the user's guide: a small "?" button that asks the browser for the page.
 */
public class HelpLink
{
  /** The address under which the browser is asked for a page of the guide. */
  public static String getAddress(String pageId) { return "help:" + pageId; }

  public static JButton create(final String pageId)
  {
    JButton button = new JButton(new AbstractAction("?") {
      public void actionPerformed(ActionEvent e) { BrowserLauncher.open(getAddress(pageId)); }
    });
    button.setToolTipText(new HelpTopic(pageId).key());
    return button;
  }
}
