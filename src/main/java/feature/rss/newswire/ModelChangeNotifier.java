/*
 * Fires an UPDATE event on the model's table model for rows 0 to the contract source's size, with
 * -1 as the all-columns marker.
 */
package feature.rss.newswire;

import javax.swing.event.TableModelEvent;

/**
 * notifies any listeners that the model has changed
 */
class ModelChangeNotifier implements Runnable {

	final ModelFeedListener model;

	ModelChangeNotifier(ModelFeedListener model) {
		this.model = model;
	}

	public void run() {
		model.tableModel.fireTableChanged(new TableModelEvent(
				model.tableModel, 0, model.tableModel.contractSource.size(),
				-1, TableModelEvent.UPDATE));
	}
}
