/*
 * Syncs the contract combo with the current quote of the owner's fundamentals context, and forces
 * the combo into edit mode when that quote is empty.
 */
package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

import veldaren.contract.ContractComboBox;
import veldaren.contract.ContractEditorMode;

class EditContractTask implements Runnable {

    final ContractComboBox contractCombo;
    final EditContractHost host;

    EditContractTask(EditContractHost host, ContractComboBox contractCombo) {

        this.host = host;
        this.contractCombo = contractCombo;
    }

    public void run() {

        // The context is looked up through the host's owner on each run, so it reflects what the
        // tab holds at that moment.
        FundamentalsContext context = FundamentalsTab.getContextOf(host.owner);

        QuoteRecord quote = context.getModel().getQuote();
        contractCombo.selectQuote(quote);
        // A non-empty quote leaves the combo's mode untouched. Only the empty case forces EDIT, so
        // a contract can be entered.
        if (!QuoteRecord.isEmpty(quote))
            return;
        contractCombo.forceMode(ContractEditorMode.EDIT);
    }
}
