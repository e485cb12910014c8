/*
 * Swing action listener that forwards one named item's checkbox state to an ItemFilter, which adds
 * the item to or removes it from its current selection. The dialog reference is stored but never
 * read by the handler.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Passes the checkbox state of an item to its filter.
 */
class CheckBoxToggleListener implements ActionListener {

    final ItemDialog dialog;
    final JCheckBox checkBox;
    final ItemFilter group;
    final String property;

    CheckBoxToggleListener(ItemDialog dialog, ItemFilter group,
                           String property, JCheckBox checkBox) {
        this.dialog = dialog;
        this.group = group;
        this.property = property;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The checkbox is read when the event fires, so the filter receives the state after the
        // click.
        this.group.updateSelection(this.property, this.checkBox.isSelected());
    }
}
