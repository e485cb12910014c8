/*
 * Editable combo whose action handling commits the typed text, closes the popup and fires one
 * event tagged comboBoxEdited.
 */
package veldaren.table;

import java.awt.event.ActionEvent;

import veldaren.EditableComboBase;

import jutils.StringUtils;

public class EditableCombo extends EditableComboBase {

	@Override
	public void actionPerformed(ActionEvent e) {
		Object editorItem = getEditor().getItem();
		// Empty text while the popup is open keeps the current choice rather than selecting the
		// empty value.
		if (isPopupVisible() && StringUtils.isEmpty(editorItem)) {
			setSelectedItem(getSelectedItem());
		} else {
			getModel().setSelectedItem(editorItem);
		}
		setPopupVisible(false);
		String oldCommand = getActionCommand();
		setActionCommand("comboBoxEdited");
		fireActionEvent();
		setActionCommand(oldCommand);
	}
}
