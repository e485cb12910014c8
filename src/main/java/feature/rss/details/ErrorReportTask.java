/*
 * Scheduled after a failed fetch; when run, it puts the news listing label into the callback's
 * holder as its text.
 */
package feature.rss.details;

class ErrorReportTask implements Runnable {
	final NewsRssCallback owner;
	public void run() {
		owner.holder.updateText(NewsreadContentHolder.getListingLabel());
	}
	ErrorReportTask(NewsRssCallback newsrsscallback) {
		owner = newsrsscallback;
	}
}
