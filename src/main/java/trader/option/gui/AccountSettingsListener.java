/*
 * Hands each record set the model replaces to the tab, through a static method of
 * OptionTradingTab.
 */
package trader.option.gui;

import jclient.Record;

import trader.option.data.RecordsListener;

/**
 * Hands the trader's new records to the tab.
 */
class AccountSettingsListener implements RecordsListener
{
    AccountSettingsListener(OptionTradingTab tab)
    {
        this.tab = tab;
    }

    final OptionTradingTab tab;

    public void onRecordsChanged(Record[] records)
    {
        OptionTradingTab.rowsChanged(tab, records);
    }
}
