/*
 * Renders combo list entries with the default list renderer, then relabels QuoteElement values: a
 * non-empty contract with a non-empty symbol gets text formatted by ContractStyles from the
 * PropertyHandler, any other element shows its display text.
 */
package veldaren.contract;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import jclient.Record;

import jcolumn.PropertyHandler;
import jcolumn.style.ContractStyles;

import jutils.StringUtils;

import trader.configuration.data.QuoteElement;

public class QuoteElementCellRenderer extends DefaultListCellRenderer
{

	private final PropertyHandler contractSource;


	public QuoteElementCellRenderer( PropertyHandler contractSource )
	{
		this.contractSource = contractSource;
	}

	
	@Override
	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
	{
		// The default renderer sets colors, selection state and toString text first; only the text
		// is replaced afterwards.
		Component comp = super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );

		if ( isQuoteLabel( value, comp ) )
		{
			JLabel label = (JLabel)comp;
			QuoteElement elem = (QuoteElement)value;
			Record contract = elem.getContract();
			String text;

			if ( Record.isEmpty( contract ) )
			{
				text = elem.getDisplayText();
			}
			else if ( StringUtils.isNotEmpty( contract.getSymbol() ) )
			{
			    // The label is handed to the formatter along with the contract; the returned text
			    // still replaces the label text below.
			    text = ContractStyles.formatLabel( contractSource, contract, label, false ); 
			}
			else
			{
				text = elem.getDisplayText();
			}

			label.setText( text );
		}

		return comp;
	}

	
	/**
	 * True only for QuoteElement values rendered into a JLabel, which the casts above require.
	 */
	private boolean isQuoteLabel( Object value, Component comp )
	{
		if ( !( value instanceof QuoteElement ) )
		{
			return false;
		}

		if ( comp instanceof JLabel )
		{
			return true;
		}

		return false;
	}
}
