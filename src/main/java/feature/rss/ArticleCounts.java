/*
 * Keeps a running article total per feed tag and sums all tags on request. Every method locks the
 * instance, so refresh threads and status readers can share one object.
 */
package feature.rss;

import java.util.HashMap;
import java.util.Map;

class ArticleCounts {

	private final Map<FeedTag, Integer> counts = new HashMap<FeedTag, Integer>();

	public synchronized void addCount(FeedTag tabDescriptor, final int size) {
		final Integer countObj = this.counts.get(tabDescriptor);
		// A tag with no entry counts as zero, so adding 3 and then 4 for one tag stores 7.
		final int count = size + (countObj == null ?
				0 :
				countObj.intValue());
		this.counts.put(tabDescriptor, new Integer(count));
	}

	public synchronized void removeCount(FeedTag tabDescriptor) {
		this.counts.remove(tabDescriptor);
	}

	public synchronized int total() {
		int x = 0;
		for (final Integer count : this.counts.values()) {
			x += count.intValue();
		}
		return x;
	}

	public synchronized void clear() {
		this.counts.clear();
	}
}
