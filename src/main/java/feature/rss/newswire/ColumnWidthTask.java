package feature.rss.newswire;

/**
 * Run once the changes of the panel's rows have quieted down: the columns are fitted to the
 * widest cells.
 */
class ColumnWidthTask implements Runnable {
	final NewsPanel owner;

	ColumnWidthTask(NewsPanel owner) {
		this.owner = owner;
	}

	public void run() {
		owner.fitColumns();
	}
}
