/*
 * Builds a menu titled with the tag's text that holds one check-box item driven by a
 * ConfigToggleAction, and keeps the ConfigFlag whose state that item shows.
 */
package jclient;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;

import trader.common.tag.Tag;

/**
 * A menu of a setting: its item switches the setting on and off and shows its state.
 */
@SuppressWarnings("serial")
class SettingsMenu extends JMenu
{
  private final ConfigFlag m_config;

  SettingsMenu(Tag tag, ConfigFlag config)
  {
    super(tag.getText());
    m_config = config;
    final JCheckBoxMenuItem item = new JCheckBoxMenuItem(new ConfigToggleAction(this, tag, null));
    add(item);
    // Re-reads the flag each time the menu opens, so the check mark matches a flag changed
    // elsewhere since the last opening; closing or cancelling leaves it alone.
    addMenuListener(new javax.swing.event.MenuListener() {
      public void menuSelected(javax.swing.event.MenuEvent e) { item.setSelected(isFlagSet(SettingsMenu.this)); }

      public void menuDeselected(javax.swing.event.MenuEvent e) {}

      public void menuCanceled(javax.swing.event.MenuEvent e) {}
    });
  }

  static ConfigFlag getConfig(SettingsMenu menu) { return menu.m_config; }

  static boolean isFlagSet(SettingsMenu menu) { return menu.m_config.isFlag(); }
}
