/*
 * Trader action that toggles a boolean setting: each perform reads the current flag through the
 * settings menu and stores its inverse.
 */
package jclient;

import java.awt.event.ActionEvent;

class ConfigToggleAction extends trader.action.TraderAction {
    final SettingsMenu menu;

    ConfigToggleAction(SettingsMenu menu, trader.common.tag.Tag tag, trader.common.IconSet source) {
        super(tag, source);
        this.menu = menu;
    }

    @Override
    public void perform(ActionEvent e) {
        // store the inverted flag
        SettingsMenu.getConfig(this.menu).setFlag(!SettingsMenu.isFlagSet(this.menu));
    }
}
