/*
 * Amount tag using the short-amount language keys; it creates a ShortComputedItem for its kind and
 * shares column CustomerColumns.g with LongAmountTag.
 */
package feature.customerpanel;

import jcolumn.ColumnSpec;

import jfix.FieldSet;

public class ShortAmountTag extends AmountTag
{

	public ShortAmountTag(FieldSet kind)
	{
		super("ShortAmountTagKey", "ShortAmountTip", kind);
	}

	public QuoteUpdateListener createItem()
	{
		return new ShortComputedItem(getKind());
	}

	public ColumnSpec getColumn()
	{
		return CustomerColumns.g;
	}
}
