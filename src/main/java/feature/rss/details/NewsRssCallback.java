/*
 * Receives fetched details for one holder and defers the holder update through
 * StringUtils.invokeLater. Success posts a NewsDeliveryTask carrying the details. Failure first
 * logs the message, then posts an ErrorReportTask that shows the listing label.
 */
package feature.rss.details;

import feature.mt.client.rss.NewsDetailsCallback;
import feature.mt.shared.reuters.NewsDetails;

import jutils.StringUtils;

class NewsRssCallback implements NewsDetailsCallback {
	public void onFailure(String s) {
		StringUtils.log((new StringBuilder())
				.append("Failed to retrieve news details: ")
				.append(s)
				.toString());
		StringUtils.invokeLater(new ErrorReportTask(this));
	}
	public void onDetails(NewsDetails newsItem) {
		StringUtils.invokeLater(new NewsDeliveryTask(this, newsItem));
	}

	NewsRssCallback(NewsreadContentHolder newsreadcontentholder) {
		holder = newsreadcontentholder;
	}

	final NewsreadContentHolder holder;
}
