/*
 * Shows the contract box's popup, taking each item's text from the contract editor and widening
 * the popup to fit.
 */
package veldaren.contract;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;

import veldaren.ComboPopupBase;

@SuppressWarnings({"rawtypes", "serial"})
class ContractPopup extends ComboPopupBase {
	final ContractEditorUI contractUi;

	ContractPopup(ContractEditorUI contractEditorUI, JComboBox comboBox) {
		super(comboBox);
		contractUi = contractEditorUI;
	}

	@Override
	protected String getItemText(Object item) {
		return contractUi.getContractEditor().getDisplayText(item);
	}
	@Override
	protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
		Dimension sz = scroller.getPreferredSize();
		Dimension cpsz = comboBox.getPreferredSize();
		// Width is the wider of the list and the box plus 5, so 180 and 150 give 185; the height
		// passes through.
		return super.computePopupBounds(px, py,
				Math.max(sz.width, cpsz.width)+5,
				ph);
	}
}
