/*
 * Selection listener that the controller's constructor registers under FeatureKeys.ac; each
 * selection event rebuilds every open panel through refreshPanels.
 */
package feature.customerpanel;

import feature.selector.SelectionEvent;
import feature.selector.SelectionListener;

class SelectorChangeListener implements SelectionListener
{

	public void a(SelectionEvent event)
	{
		owner.refreshPanels();
	}

	final CustomerPanelController owner;

	SelectorChangeListener(CustomerPanelController customerpanelcontroller)
	{
		super();
		owner = customerpanelcontroller;
	}
}
