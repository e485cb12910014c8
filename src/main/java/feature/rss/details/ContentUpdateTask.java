/*
 * Runnable that pushes a given text into a content holder through updateText; run does not use the
 * stored manager.
 */
package feature.rss.details;

class ContentUpdateTask implements Runnable {
	public void run() {
		holder.updateText(text);
	}
	final NewsreadContentHolder holder;
	final String text;
	final NewsreadContentMgr manager;
	ContentUpdateTask(NewsreadContentMgr newsreadcontentmgr, NewsreadContentHolder newsreadcontentholder, String s) {
		manager = newsreadcontentmgr;
		holder = newsreadcontentholder;
		text = s;
	}
}
