/*
 * Tells the model's table listeners that rows 0 to the contract source's size changed in all
 * columns, using the -1 marker.
 */
package feature.rss.newswire;

import javax.swing.event.TableModelEvent;

/**
 * notifies any listeners that the model has changed
 */
class ModelRefreshTask implements Runnable
{
	final ModelFeedListener model;

	ModelRefreshTask(ModelFeedListener model)
	{
		this.model = model;
	}

	public void run()
	{
		model.tableModel.fireTableChanged(new TableModelEvent(
			model.tableModel, 0, model.tableModel.contractSource.size(),
			-1, TableModelEvent.UPDATE));
	}
}
