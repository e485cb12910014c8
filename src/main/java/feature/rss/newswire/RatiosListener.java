package feature.rss.newswire;

import belvalio.IContentProvider;

/**
 * The content that a news panel's table belongs to: the panel.
 */
class RatiosListener implements IContentProvider {
	final NewsPanel owner;

	RatiosListener(NewsPanel owner) {
		this.owner = owner;
	}
}
