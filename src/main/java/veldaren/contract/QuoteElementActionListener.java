/*
 * Turns an action on a ContractComboBox into a contract choice: when the selected value is a
 * QuoteElement that is a contract and holds a contract Record, its toContract result goes to
 * onContractSelected, otherwise onNoSelection runs.
 */
package veldaren.contract;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.Record;

import trader.configuration.data.QuoteElement;

public abstract class QuoteElementActionListener implements ActionListener
{
	private final ContractComboBox combo;


	protected abstract void onContractSelected( Record contract );
	
	protected abstract void onNoSelection();


	public QuoteElementActionListener( ContractComboBox combo )
	{
		this.combo = combo;
	}


	@Override
    public void actionPerformed( ActionEvent e )
    {
        // A selected value that is not a QuoteElement throws ClassCastException here; null passes
        // the cast and counts as no selection.
        QuoteElement elem = (QuoteElement)combo.getSelectedValue();

        if ( ( elem != null ) && elem.isContract() && ( elem.getContract() != null ) )
        {
            onContractSelected( elem.toContract() );
        }
        else
        {
        	onNoSelection();
        }
    }
}
