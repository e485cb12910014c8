package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

import trader.common.tag.HeaderTags;

/**
 * The what-if menu of a ticker: what-if orders (buy, sell) for the contract, which open the
 * what-if page for it. Without a contract it is empty and disabled.
 */
class WhatIfMenu extends JMenu
{
  WhatIfMenu() {
    super(HeaderTags.WHAT_IF.getText());
    setEnabled(false);
  }

  void update(final Record record) {
    removeAll();
    add(item(HeaderTags.BUY.getText(), record));
    add(item(HeaderTags.SELL.getText(), record));
    setEnabled(!Record.isPlaceholder(record));
  }

  private static AbstractAction item(String text, final Record record) {
    return new AbstractAction(text) {
      public void actionPerformed(ActionEvent e) {
        ClientConfig.getInstance().getPageOpener().openPage(Page.WHAT_IF, new Record[] {record});
      }
    };
  }

  void clear() {
    removeAll();
    setEnabled(false);
  }
}
