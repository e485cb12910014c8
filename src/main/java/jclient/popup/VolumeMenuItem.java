/*
 * Check-box menu item mirroring the volume tooltip setting in the global ClientConfig display
 * settings, visible only for columns with ids 7, 20, 21, 5 or 4. Its menu key is computed once
 * from its translated label. Its RatiosUpdateTask listener can use the static package accessors to
 * read the stored column and change the setting.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.ClientConfig;

import jcolumn.Column;

import ji18n.Language;

import veldaren.menu.KeyedMenuItem;
import veldaren.menu.MenuItemKeys;

public class VolumeMenuItem extends JCheckBoxMenuItem implements KeyedMenuItem {

    private Column column;

    private final String label;

    public String getMenuKey() {
        return label;
    }

    private boolean isVolumeShown() {
        return ClientConfig.instance().settings().displaySettings().showVolTooltip();
    }

    private void setVolumeShown(boolean z) {
        ClientConfig.instance().settings().displaySettings().setShowVolTooltip(z);
    }

    public VolumeMenuItem() {
        super(Language.get("ShowVolTooltip"));
        // Derived after super has set the translated text, so the key follows the current
        // language's label.
        label = MenuItemKeys.fromText(getText());
        addActionListener(new RatiosUpdateTask(this));
    }

    /**
     * Same ids as TimeStampMenuItem without 397; the column is stored even when hidden, and the
     * check state is reread each call.
     */
    public void updateForColumn(Column column) {
        this.column = column;
        if ((this.column != null) && ((this.column.getId() == 7) || (this.column.getId() == 20)
                || (this.column.getId() == 21) || (this.column.getId() == 5)
                || (this.column.getId() == 4))) {
            setVisible(true);
            setSelected(isVolumeShown());
        } else {
            setVisible(false);
        }
    }

    static Column columnOf(VolumeMenuItem item) {
        return item.column;
    }

    static boolean isShown(VolumeMenuItem item) {
        return item.isVolumeShown();
    }

    static void setShown(VolumeMenuItem item, boolean z) {
        item.setVolumeShown(z);
    }

}
