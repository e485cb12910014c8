/*
 * Forwards every table model change event to the static QuoteMatrixColumn.onTableChanged, together
 * with the single matrix this listener was built for.
 */
package trader.quotematrix;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class QuoteMatrixModelListener implements TableModelListener {

	final QuoteMatrixColumn matrix;

	QuoteMatrixModelListener(QuoteMatrixColumn _matrix) {
		matrix = _matrix;
	}

	@Override
	public void tableChanged(TableModelEvent evt) {
		QuoteMatrixColumn.onTableChanged(matrix, evt);
	}
}
