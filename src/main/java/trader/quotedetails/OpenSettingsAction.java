/*
 * Close-style action whose handler opens the quote details page of the global configuration
 * dialog, parented to the main window, and shows an error when that page is not in the settings
 * tree.
 */
package trader.quotedetails;

import feature.configure.SettingsNode;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jclient.ClientConfig;

import jutils.StringUtils;

import trader.action.CloseAction;
import trader.common.tag.HeaderTags;
import trader.configuration.data.AbstractConfiguration;

/**
 * Open settings panel
 */
class OpenSettingsAction extends CloseAction
{

	public void actionPerformed(ActionEvent e)
	{
		// The page is looked up by the settings group's key plus the quote details page's display
		// text, so both must match the tree.
		SettingsNode node = AbstractConfiguration.getInstance().getConfigDialog()
				.findNode(HeaderTags.SETTINGS_GROUP.getKey(), HeaderTags.QUOTE_DETAILS_SETTINGS.getText());
		if (node != null) 
		{
			AbstractConfiguration.getInstance().getConfigDialog()
					.open(node.getPath(), ClientConfig.getInstance().getMainWindow());
		} 
		else
		{
			StringBuilder sb = new StringBuilder();
			// The message uses the group's text, while the lookup above uses its key.
			sb.append("Can't open settings, since config node ").append(HeaderTags.SETTINGS_GROUP.getText()).append("->");
			sb.append(HeaderTags.QUOTE_DETAILS_SETTINGS.getText()).append(" wasn't found.");
			
			StringUtils.showError(sb.toString());
		}
	}

	/**
	 * Reuses the parent's button and only adds the settings page title as its tooltip.
	 */
	@Override
	public JButton createButton()
	{
		JButton button = super.createButton();
		button.setToolTipText(HeaderTags.QUOTE_DETAILS_SETTINGS.getText());
		return button;
	}
	
}
