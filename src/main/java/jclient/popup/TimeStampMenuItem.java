/*
 * Check-box menu item mirroring the time-stamp tooltip setting in the global ClientConfig display
 * settings, visible only for columns with ids 7, 20, 21, 5, 4 or 397. It exposes a menu key
 * computed once from its translated label. Its RatiosListener can use the static package accessors
 * to read the stored column and change the setting.
 */
package jclient.popup;

import javax.swing.JCheckBoxMenuItem;

import jclient.ClientConfig;

import jcolumn.Column;

import ji18n.Language;

import veldaren.menu.KeyedMenuItem;
import veldaren.menu.MenuItemKeys;

public class TimeStampMenuItem extends JCheckBoxMenuItem implements KeyedMenuItem {

    private Column column;

    private final String label;

    public String getMenuKey() {
        return label;
    }

    private boolean isTimeStampShown() {
        return ClientConfig.instance().settings().displaySettings().showTimeStampTooltip();
    }

    private void setTimeStampShown(boolean z) {
        ClientConfig.instance().settings().displaySettings().setShowTimeStampTooltip(z);
    }

    public TimeStampMenuItem() {
        super(Language.get("ShowTimeStampTooltip"));
        // Computed after super has set the translated text, so the key is derived from the label
        // in the current language.
        label = MenuItemKeys.fromText(getText());
        addActionListener(new RatiosListener(this));
    }

    /**
     * Same ids as VolumeMenuItem plus 397; the column is stored even when the item is hidden, and
     * the check state is reread from the setting.
     */
    public void updateForColumn(Column column) {
        this.column = column;
        if ((this.column != null) && (
                (this.column.getId() == 7) || (this.column.getId() == 20)
                        || (this.column.getId() == 21) || (this.column.getId() == 5)
                        || (this.column.getId() == 4) || (this.column.getId() == 397)
        )) {
            setVisible(true);
            setSelected(isTimeStampShown());
        } else {
            setVisible(false);
        }
    }

    static Column columnOf(TimeStampMenuItem item) {
        return item.column;
    }

    static boolean isShown(TimeStampMenuItem item) {
        return item.isTimeStampShown();
    }

    static void setShown(TimeStampMenuItem item, boolean z) {
        item.setTimeStampShown(z);
    }
}
