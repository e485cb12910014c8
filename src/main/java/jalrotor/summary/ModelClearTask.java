/*
 * Empties the model's row list, then tells table listeners that all data changed.
 */
package jalrotor.summary;

class ModelClearTask implements Runnable {
	final SummaryTableModel model;

	ModelClearTask(SummaryTableModel model) {
		this.model = model;
	}

	public void run() {
		model.getRows().clear();
		model.fireTableDataChanged();
	}
}
