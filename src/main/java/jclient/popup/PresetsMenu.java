/*
 * Builds a menu with one item that opens the order defaults page for whatever ticker is selected
 * when the item is chosen.
 */
package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JMenu;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

import trader.common.tag.HeaderTags;

/**
 * The order presets menu: opens the order presets (defaults) for the selected contract's type.
 */
class PresetsMenu extends JMenu
{
  PresetsMenu(final ClientConfig config) {
    super(HeaderTags.PRESETS.getText());
    add(new AbstractAction(HeaderTags.ORDER_DEFAULTS.getText()) {
      public void actionPerformed(ActionEvent e) {
        // The selection is read at click time, not when the menu is built, so the page follows the
        // current ticker.
        Record record = config.getTickerSelection().getSelectedRecord();
        // With no selection an empty array is passed instead of null, the same form
        // PageCommand.run uses.
        config.getPageOpener().openPage(Page.ORDER_DEFAULTS, record == null ? new Record[0] : new Record[] {record});
      }
    });
  }
}
