/*
 * Radio menu item shown only for columns whose class is assignable to the type given at
 * construction. Its TagRadioActionListener reads the reversed flag through isReversed.
 */
package jclient.popup;

import javax.swing.JRadioButtonMenuItem;

import jclient.ClientConfig;

import jcolumn.Column;
import jcolumn.PriceColumnMarker;

public class TagRadioMenuItem extends JRadioButtonMenuItem {
    private boolean reversed;

    private PriceColumnMarker column;

    private Class columnType;

    public TagRadioMenuItem(boolean reversed, trader.common.tag.Tag tag, Class clazz) {
        this.reversed = reversed;
        this.columnType = clazz;
        setText(tag.getDisplayName());
        addActionListener(new TagRadioActionListener(this));
    }

    /**
     * Null or unmatched columns clear the stored column, hide the item and deselect it. Example:
     * reversed true with isAlternateTag true gives false from the XOR, so the item is selected.
     */
    public void updateForColumn(Column column) {
        // Subclasses of columnType also match; the cast then needs such a column to be a
        // PriceColumnMarker.
        if ((column != null) && columnType.isAssignableFrom(column.getClass())) {
            this.column = (PriceColumnMarker) column;
        } else {
            this.column = null;
        }
        setVisible(this.column != null);
        // selected when the reversed flag matches the current setting
        setSelected((this.column != null) && !(reversed ^ ClientConfig.instance().settings().displaySettings().isAlternateTag()));
    }

    static boolean isReversed(TagRadioMenuItem item) {
        return item.reversed;
    }

}
