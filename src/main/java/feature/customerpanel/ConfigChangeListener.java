/*
 * NewsConfig callback whose h() asks the owning CustomerPanelView to refresh through its static
 * refresh helper.
 */
package feature.customerpanel;

import trader.configuration.NewsConfig;

class ConfigChangeListener implements NewsConfig
{

	public void h()
	{
		CustomerPanelView.refresh(owner);
	}

	final CustomerPanelView owner;

	ConfigChangeListener(CustomerPanelView customerpanelview)
	{
		super();
		owner = customerpanelview;
	}
}
