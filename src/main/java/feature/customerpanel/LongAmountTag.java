/*
 * Amount tag using the long-amount language keys; it creates a LongComputedItem for its kind and
 * uses column CustomerColumns.g.
 */
package feature.customerpanel;

import jcolumn.ColumnSpec;

import jfix.FieldSet;

public class LongAmountTag extends AmountTag
{

	public LongAmountTag(FieldSet kind)
	{
		super("LongAmountTagKey", "LongAmountTip", kind);
	}

	public QuoteUpdateListener createItem()
	{
		return new LongComputedItem(getKind());
	}

	public ColumnSpec getColumn()
	{
		return CustomerColumns.g;
	}
}
