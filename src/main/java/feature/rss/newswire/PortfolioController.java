package feature.rss.newswire;

/**
 * Run once the panel's refresh requests have quieted down: the panel is laid out again.
 */
class PortfolioController implements Runnable {
	final NewsPanel owner;

	PortfolioController(NewsPanel owner) {
		this.owner = owner;
	}

	public void run() {
		owner.layoutTask.run();
	}
}
