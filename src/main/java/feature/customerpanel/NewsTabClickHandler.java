/*
 * Click handler that opens owner.q() through NewswireUtils.openStory in the tab found for the
 * view's container. With skipChecks false it ignores clicks while that container is hidden and
 * logs when no tab is found or the tab's hb() is false. getTitle returns q().tb().h().b(), or null
 * when q() or h() is null.
 */
package feature.customerpanel;

import feature.rss.NewswireUtils;

import java.awt.Container;

import javax.swing.JPanel;

import veldaren.ClickListener;

import jutils.StringUtils;

import trader.tab.Tabable;

class NewsTabClickHandler implements ClickListener
{

	public void onClick()
	{
		Container panel = CustomerPanelView.getContainer(owner);
		if(!ClientGlobals.skipChecks)
		{
			if(!((JPanel) panel).isVisible())
				return;
			panel = StringUtils.a(CustomerPanelView.getContainer(owner));
		}
		Tabable supportingTabSource = NewswireUtils.findTabFor(panel);
		if(!ClientGlobals.skipChecks && supportingTabSource == null)
		{
			StringUtils.m("Tabable supporting news is not found");
			return;
		}
		if(supportingTabSource.hb())
		{
			NewswireUtils.openStory(owner.q(), supportingTabSource);
			if(!ClientGlobals.skipChecks)
				return;
		}
		StringUtils.m("Tabable supporting news is not found");
	}

	public String getTitle()
	{
		return ClientGlobals.skipChecks || owner.q() != null ? (ClientGlobals.skipChecks || owner.q().tb().h() != null ? owner.q().tb().h().b() : null) : null;
	}

	final CustomerPanelView owner;

	NewsTabClickHandler(CustomerPanelView customerpanelview)
	{
		super();
		owner = customerpanelview;
	}
}
