/*
 * Tracks refresh progress and article totals across feeds and reports them to registered
 * listeners. Each fetched feed updates the refresh state and raises a progress event; completing
 * or aborting a refresh resets the state, stamps the time and sends a status line with the total
 * new-article count. Counts add up until clearCounts, so totals span every feed since the last
 * clear.
 */
package feature.rss;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jutils.ExtendedCalendar;

/**
 * Class responsible for keeping track of number of new articles fetched, and refresh status.
 */

public class RefreshStatusProvider {

	/**
	 * A set, so registering the same listener twice has no effect.
	 */
	private final Set listeners = new HashSet();
	private final ArticleCounts articleCounts = new ArticleCounts();

	// Misc statistics
	private String lastRefreshTime = null;
	private String status = "";
	private int refreshState = 0;

	public String getStatus() {
		return this.status;
	}

	public void clearCounts() {
		this.articleCounts.clear();
	}

	public void onFeedFetched(int refreshState, int newArticlesCount, PermissionCheckTask feedLink) {
		this.refreshState = refreshState;
		// The state is stored before notifying, so onProgress receives the value just passed in.
		notifyListeners(newArticlesCount, feedLink.describe());
	}

	public void addArticleCount(FeedTag tabDescriptor, int size) {
		this.articleCounts.addCount(tabDescriptor, size);
	}

	public void removeArticleCount(FeedTag tabDescriptor) {
		this.articleCounts.removeCount(tabDescriptor);
	}

	/**
	 * Records that the refresh operation was aborted and notifies listeners.
	 */
	public void abortRefresh() {
		this.refreshState = 0;
		this.lastRefreshTime = ExtendedCalendar.currentTimeText();
		// The total covers all counts added since the last clearCounts; this method does not reset
		// them.
		this.status = "Refresh aborted at " + this.lastRefreshTime + "; " + describeNewCount(this.articleCounts.total());
		notifyStatus(this.status);
	}

	/**
	 * Performs all required processes after refresh operation has successfully complete.
	 */
	public void completeRefresh() {
		this.refreshState = 0;
		this.lastRefreshTime = ExtendedCalendar.currentTimeText();
		this.status = "Refresh completed successfully at " + this.lastRefreshTime + "; " + describeNewCount(this.articleCounts.total());
		notifyStatus(this.status);
	}

	private static String describeNewCount(int articles) {
		// Chooses wording by count: 0 gives "no new articles", 1 gives "one new article", 5 gives
		// "5 new articles".
		String countStr = null;
		if (articles == 0) {
			countStr = "no new articles";
		}
		else if (articles == 1) {
			countStr = "one new article";
		}
		else {
			countStr = articles + " new articles";
		}
		return countStr;
	}

	void appendStatus(StringBuffer buff) {
		buff.append("status provider listener count [" + this.listeners.size() + "]\n");
	}

	public void addListener(RefreshStatusListener listener) {
		this.listeners.add(listener);
	}

	public void removeListener(RefreshStatusListener listener) {
		this.listeners.remove(listener);
	}

	private void notifyListeners(int aCount, String aStatus) {
		// Iterates a copy so listeners may add or remove themselves during the callback without
		// disturbing the loop.
		for (Iterator it = new HashSet(this.listeners).iterator(); it.hasNext();) {
			final RefreshStatusListener listener = (RefreshStatusListener)it.next();
			listener.onProgress(this.refreshState, aCount, aStatus);
		}
	}

	private void notifyStatus(String aStatus) {
		for (Iterator it = new HashSet(this.listeners).iterator(); it.hasNext();) {
			final RefreshStatusListener listener = (RefreshStatusListener)it.next();
			listener.onStatus(aStatus);
		}
	}
}
