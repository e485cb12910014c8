/*
 * Tag-bound action that calls PortfolioPanel2.deleteModelOf on its panel when triggered.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.TagAction;
import trader.common.tag.Tag;

class ToggleAction extends TagAction
{
	ToggleAction(final PortfolioPanel2 panel, Tag tag) { 
		super( tag);
		owner = panel;
	}
	
	@Override
	public void onAction( ActionEvent e) {
	  PortfolioPanel2.deleteModelOf( owner);
	}
	
	final PortfolioPanel2 owner;
	
}
