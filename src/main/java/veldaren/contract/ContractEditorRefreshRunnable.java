/*
 * Defers a quote refresh of a ContractComboBox for one contract Record, captured at construction,
 * until the runnable is run.
 */
package veldaren.contract;

import jclient.Record;

class ContractEditorRefreshRunnable implements Runnable
{
    final Record contract;
    final ContractComboBox combo;


    ContractEditorRefreshRunnable( ContractComboBox combo, Record contract )
    {
        this.combo = combo;
        this.contract = contract;
    }


    @Override
    public void run()
    {
        ContractComboBox.refreshQuote( combo, contract );
    }
}
