package feature.rss.newswire;

/**
 * Fits the columns of a news panel to its cells and repaints the table.
 */
class ColumnTask implements Runnable {
	final NewsPanel owner;

	ColumnTask(NewsPanel owner) {
		this.owner = owner;
	}

	public void run() {
		owner.fitColumns();
		owner.table.repaint();
	}
}
