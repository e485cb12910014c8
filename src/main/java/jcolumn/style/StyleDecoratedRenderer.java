package jcolumn.style;

import jclient.Record;

/**
 * Contract descriptions as the columns show them.
 */
public class StyleDecoratedRenderer
{
	/** The contract's description as plain text: its symbol. */
	public static String getTextContractDesc(Record record)
	{
		return record.getSymbol();
	}
}
