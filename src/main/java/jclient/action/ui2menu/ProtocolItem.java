package jclient.action.ui2menu;

import javax.swing.JMenuItem;

import jclient.ClientConfig;
import jclient.page.Page;

import trader.common.tag.Tags;

/**
 * The menu item that opens the protocol: the log of the session's messages.
 */
public class ProtocolItem extends JMenuItem
{
  public ProtocolItem()
  {
    super(Tags.PROTOCOL.getText());
    addActionListener(e -> ClientConfig.getInstance().getPageOpener().openPage(Page.PROTOCOL, false));
  }
}
