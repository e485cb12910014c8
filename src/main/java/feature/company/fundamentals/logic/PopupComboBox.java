/*
 * Popup for a FieldComboBox that supplies the editor and list and widens itself to fit its
 * content. createList stores the list in the combo box through setPopupList and returns what
 * getPopupList gives back, so the combo box and the popup work with the same list.
 */
package feature.company.fundamentals.logic;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JList;

import veldaren.ComboEditor;
import veldaren.StyledComboPopup;

class PopupComboBox extends StyledComboPopup {

    final FieldComboBox owner;

    public PopupComboBox(FieldComboBox owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    protected ComboEditor createEditor() {
        return new FieldComboEditor(this.owner, null);
    }

    @Override
    protected JList createList() {
        FieldComboBox.setPopupList(this.owner, super.createList());
        return FieldComboBox.getPopupList(this.owner);
    }

    @Override
    protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
        // The width passed on is the larger of the list's and the combo box's preferred widths.
        // For example, a list width of 180 and a combo width of 120 give 180.
        Dimension listSize = list.getPreferredSize();
        Dimension comboSize = this.comboBox.getPreferredSize();

        return super.computePopupBounds(px, py, Math.max(listSize.width, comboSize.width), ph);
    }
}
