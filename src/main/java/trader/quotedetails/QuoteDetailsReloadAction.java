/*
 * Tag action that reloads the quote details tab reached through the selection source's context,
 * opening its window again and repainting its rows.
 */
package trader.quotedetails;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

/**
 * Through this action, tab may refresh itself on demand
 */
class QuoteDetailsReloadAction extends TagAction
{

	final QuoteDetailsSelectionSource tab;
	
	QuoteDetailsReloadAction(QuoteDetailsSelectionSource selectionSource, Tag tag)
	{
		super(tag);
		this.tab = selectionSource;
	}

	@Override
	public void onAction(ActionEvent e)
	{
		QuoteDetailsSelectionSource.getContext(tab).getTab().reload();
	}
	
}
