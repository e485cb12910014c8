/*
 * What a news content provider exposes: its news event, the callback for fetched details, and
 * whether loading finished.
 */
package feature.rss.details;

import feature.mt.client.rss.NewsDetailsCallback;
import feature.mt.shared.reuters.NewsEvent;

public interface NewsContentSource {
	public NewsEvent getEvent();
	public NewsDetailsCallback getRssListener();
	
	public boolean isLoaded();
}
