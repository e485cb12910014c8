package feature.rss.newswire;

import javax.swing.SwingUtilities;

import feature.rss.FeedListener;

/**
 * Tells the newswire table that its feed's items changed; the table hears of it on the event
 * thread.
 */
class ModelFeedListener implements FeedListener {
	final NewswireTableModel tableModel;

	ModelFeedListener(NewswireTableModel tableModel) {
		this.tableModel = tableModel;
	}

	public void onChanged() {
		SwingUtilities.invokeLater(new ModelRefreshTask(this));
	}
}
