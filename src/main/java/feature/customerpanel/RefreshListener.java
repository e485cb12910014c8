/*
 * Item-change listener that refreshes the owning CustomerPanelView on every change, whichever item
 * changed.
 */
package feature.customerpanel;

import jclient.ItemChange;

class RefreshListener implements ItemChangeListener
{

	public void a(ItemChange item)
	{
		CustomerPanelView.refresh(owner);
	}

	final CustomerPanelView owner;

	RefreshListener(CustomerPanelView customerpanelview)
	{
		super();
		owner = customerpanelview;
	}
}
