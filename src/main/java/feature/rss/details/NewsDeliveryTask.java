/*
 * Posted by NewsRssCallback on success. When run, it passes the fetched text to the holder's
 * updateText, where an empty text triggers a refresh instead.
 */
package feature.rss.details;

import feature.mt.shared.reuters.NewsDetails;

class NewsDeliveryTask implements Runnable {
	final NewsDetails news;
	final NewsRssCallback owner;
	public void run() {
		owner.holder.updateText(news.getText());
	}
	NewsDeliveryTask(NewsRssCallback newsrsscallback, NewsDetails details) {
		owner = newsrsscallback;
		news = details;
	}
}
