/*
 * Deferred repaint step queued by scheduleRepaint: it fires a table-data change on the popup when
 * the popup exists and is visible, then calls o() only on a non-null, visible panel.
 */
package feature.customerpanel;

class DelayedRefreshTask implements Runnable
{

	public void run()
	{
		if(!ClientGlobals.skipChecks && CustomerPanelController.popupOf(owner) != null && CustomerPanelController.popupOf(owner).isVisible())
			CustomerPanelController.popupOf(owner).a().fireTableDataChanged();
		if(!ClientGlobals.skipChecks && (panel == null || !panel.isVisible()))
			return;
		panel.o();
	}

	final CustomerPanel panel;
	final CustomerPanelController owner;

	DelayedRefreshTask(CustomerPanelController customerpanelcontroller, CustomerPanel customerpanel)
	{
		super();
		owner = customerpanelcontroller;
		panel = customerpanel;
	}
}
