/*
 * Re-sorts the matrix's sort model only when a sorter with a model exists and the model is marked
 * dirty, so runs with no pending change do nothing.
 */
package trader.quotematrix;

class QuoteMatrixRefreshTask implements Runnable {

	final QuoteMatrixColumn matrix;

	QuoteMatrixRefreshTask(QuoteMatrixColumn _matrix) {
		matrix = _matrix;
	}

	@Override
	public void run() {
		QuoteMatrixSorter mSorter = matrix.getSorter();
		QuoteMatrixSortModel sortModel = mSorter == null ? null : matrix.getSorter().getSortModel();
		// Covers both a missing sorter and a sorter without a model.
		if (sortModel == null) {
			return;
		}
		if (!sortModel.isDirty()) {
			return;
		}
		sortModel.resort();
	}
}
