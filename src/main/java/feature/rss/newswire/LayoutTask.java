package feature.rss.newswire;

/**
 * Lays a news panel out again: its font, its size and the widths of its columns.
 */
class LayoutTask implements Runnable {
	final NewsPanel owner;

	LayoutTask(NewsPanel owner) {
		this.owner = owner;
	}

	public void run() {
		owner.updateFont();
		owner.revalidate();
		owner.repaint();
		owner.scheduleColumnFit();
	}
}
