/*
 * Forwards each newly selected item of a ContractComboBox to its onQuoteElementSelected handler;
 * deselection events are ignored.
 */
package veldaren.contract;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import trader.configuration.data.QuoteElement;

class QuoteSelectionListener implements ItemListener
{
    final ContractComboBox combo;

    
    QuoteSelectionListener( ContractComboBox combo )
    {
        this.combo = combo;
    }
    
    
    @Override
    public void itemStateChanged( ItemEvent e )
    {
        if ( e.getStateChange() == ItemEvent.SELECTED )
        {
            Object item = e.getItem();
            // Items are cast to QuoteElement, so a selected item of another type throws
            // ClassCastException.
            ContractComboBox.onQuoteElementSelected ( combo, (QuoteElement)item );
        }
    }
}
