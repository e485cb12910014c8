/*
 * Counts sent feed requests in one-minute windows and logs a window's count when the first request
 * after it arrives.
 */
package feature.rss;

import java.util.Date;

import jutils.StringUtils;

/**
 * Counts requests per one-minute window and logs the count when a window has passed.
 */
class RequestRateLimiter {
	private long windowEnd;
	private int requestCount;

	private synchronized void onRequestSent() {
		long curTime = System.currentTimeMillis();

		// A zero end time means no window has started yet.
		if (this.windowEnd == 0) {
			this.windowEnd = curTime + 1000 * 60;
			this.requestCount++;
		}
		else if (this.windowEnd < curTime) {
			StringUtils.log("RSS: " + this.requestCount + " requests are sent during period from " + new Date(this.windowEnd - 1000 * 60) + " till " + new Date(this.windowEnd));
			this.requestCount = 1;
			this.windowEnd = curTime + 1000 * 60;
		} else {
			this.requestCount++;
		}
	}

    RequestRateLimiter() {
		super();
    }

	static void recordRequest(RequestRateLimiter rateLimiter) {
		rateLimiter.onRequestSent();
	}
}
