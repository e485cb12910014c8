/*
 * Builds menu items that show a tag's text and, when chosen, run a page command with the client
 * configuration.
 */
package jclient;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

import jclient.page.PageCommand;

import trader.common.tag.Tag;

/**
 * Makes menu items that run page commands.
 */
public class MenuItemFactory
{
  public static JMenuItem create(Tag tag, final PageCommand command)
  {
    return new JMenuItem(new AbstractAction(tag.getText())
    {
      // The configuration instance is fetched at each click, not when the item is built.
      public void actionPerformed(ActionEvent e) { command.run(ClientConfig.getInstance()); }
    });
  }
}
