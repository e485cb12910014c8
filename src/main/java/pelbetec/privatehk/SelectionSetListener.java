/*
 * Checkbox handler that keeps the item dialog's active-filter collection in step with one
 * checkbox: checking it adds its ItemFilter, and unchecking removes it.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Adds the filter to the dialog's active filters when its checkbox is selected, removes it otherwise.
 */
class SelectionSetListener implements ActionListener {

    final JCheckBox checkBox;
    final ItemFilter group;
    final ItemDialog dialog;

    SelectionSetListener(ItemDialog dialog, JCheckBox checkBox, ItemFilter group) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.group = group;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean result = PrivateHotkeyAction.active;
        boolean selected = this.checkBox.isSelected();

        if (!result) {
            if (selected) {
                // Whether checking twice in a row stores a duplicate depends on the collection
                // returned by getActiveFilters.
                ItemDialog.getActiveFilters(this.dialog).add(this.group);
                if (!result) {
                    return;
                }
            }
            // This is reached when the box is unchecked; removing a filter that is not present
            // leaves the collection unchanged.
            ItemDialog.getActiveFilters(this.dialog).remove(this.group);
        }
    }
}
