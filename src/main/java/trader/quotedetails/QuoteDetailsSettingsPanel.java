/*
 * Config panel for the quote details settings, rebuilt as a vertical stack of title header,
 * separator and content.
 */
package trader.quotedetails;

import javax.swing.Box;
import javax.swing.BoxLayout;

import trader.common.ComponentUtils;
import trader.common.tag.HeaderTags;
import trader.configuration.data.ConfigPanel;

/**
 * Settings panel for quote details table
 */
class QuoteDetailsSettingsPanel extends ConfigPanel
{
	
	QuoteDetailsSettingsPanel(QuoteDetailsConfig config)
	{
		super(config, false);
		
		getTitleLabel().setText(HeaderTags.QUOTE_DETAILS_TITLE.getText());
		// The inherited header and content panels are emptied and re-added under a new BoxLayout;
		// the vertical glue at the end keeps them at the top.
		getHeaderPanel().removeAll();
		getHeaderPanel().add(getTitleLabel());
		getContentPanel().removeAll();

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		
		add(getHeaderPanel());
		add(ComponentUtils.createSeparator());
		add(getContentPanel());
		
		add(Box.createVerticalGlue());
	}


}
