/*
 * ActionHandler whose o() does nothing; it stores its view but does not use it.
 */
package feature.customerpanel;

import trader.action.ActionHandler;

class NoOpActionHandler implements ActionHandler
{

	public void o()
	{
	}

	final CustomerPanelView owner;

	NoOpActionHandler(CustomerPanelView customerpanelview)
	{
		super();
		owner = customerpanelview;
	}
}
