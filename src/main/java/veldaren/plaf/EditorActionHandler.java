package veldaren.plaf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

import jclient.ClientConfig;
import jclient.Record;

import jutils.StringUtils;

import jsecdef.ContractLookupListener;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditorComponent;
import veldaren.contract.ContractEditorMode;

/**
 * Handles an action of a contract combo box (the event's source): the symbol typed in its editor is
 * looked up, and the first contract found is selected in the combo. A failed lookup leaves the combo
 * in edit mode with the typed text.
 */
public class EditorActionHandler implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        if (!(e.getSource() instanceof ContractComboBox)) {
            return;
        }
        final ContractComboBox combo = (ContractComboBox) e.getSource();
        ComboBoxEditor editor = combo.getEditor();
        final String text = editor instanceof ContractEditorComponent ? ((ContractEditorComponent) editor).getInputText() : null;
        if (!StringUtils.hasText(text)) {
            return;
        }
        ClientConfig.getInstance().getContractLoader().requestSymbol(text, "ContractCombo", new ContractLookupListener() {
            public void onContractsFound(Record[] contracts) {
                combo.selectQuote(contracts[0]);
            }

            public void onLookupFailed(String reason) {
                StringUtils.warn("no contract for \"" + text + "\": " + reason);
                combo.setMode(ContractEditorMode.EDIT);
            }
        });
    }
}
