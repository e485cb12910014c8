/*
 * Reacts to every notification, ignoring its source and argument, by queuing a RefreshRunnable
 * with invokeLater, so the refresh runs on the Swing event thread whichever thread notified.
 */
package trader.quotematrix;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

class QuoteMatrixUpdateObserver implements Observer {

	final QuoteMatrixPanel source;

	QuoteMatrixUpdateObserver(QuoteMatrixPanel _source) {
		source = _source;
	}

	@Override
	public void update(Observable o, Object arg) {
		SwingUtilities.invokeLater(new RefreshRunnable(this));
	}
}
