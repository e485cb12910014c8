/*
 * Forwards news detail results to its NewsDetailsController: failure messages go to notifyFailure
 * and fetched details to notifyDetails, on whatever thread delivers them.
 */
package feature.rss.details;

import feature.mt.client.rss.NewsDetailsCallback;
import feature.mt.shared.reuters.NewsDetails;

class ListingRssCallback implements NewsDetailsCallback {
	public void onFailure(String s) {
		NewsDetailsController.notifyFailure(owner, s);
	}
	public void onDetails(NewsDetails details) {
		NewsDetailsController.notifyDetails(owner, details);
	}
	ListingRssCallback(NewsDetailsController newsdetailscontroller) {
		owner = newsdetailscontroller;
	}

	final NewsDetailsController owner;
}
