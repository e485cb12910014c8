/*
 * Scheduled by refresh after a backoff delay. When it runs, it saves the holder through its
 * content manager, unless the holder was marked loaded in the meantime.
 */
package feature.rss.details;

class RefreshTask implements Runnable {
	public void run() {
		synchronized (this) {
			if (NewsreadContentHolder.disabled || !NewsreadContentHolder.isLoadedOf(holder)) {
			}
			else {
				return;
			}

		}

		NewsreadContentHolder.saveHolder(holder);
	}
	
	RefreshTask(NewsreadContentHolder newsreadcontentholder) {
		holder = newsreadcontentholder;
	}

	final NewsreadContentHolder holder;
}
