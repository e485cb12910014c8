package feature.rss.details;

import java.util.Random;

public class RetryBackoff {
	private static final Random random = new Random(System.currentTimeMillis());
	
	private final int BASE_DELAY = 2 * 1000;
	private static final int INITIAL_STEP = 3 * 1000;
	private static final int MIN_DELAY = 2 * 1000;
	private static final int MAX_DELAY = 300 * 1000;
	
	private int totalDelay = 0;
	private int step = INITIAL_STEP;
	
	// Each call waits longer than the last, with random jitter; the step grows until MAX_DELAY.
	public final int nextDelay() {
		boolean operate = NewsreadContentHolder.disabled;
		// First call: 2000 + 0 + random [0,3000) ms. Second call: 2000 + 3000 + random [0,6000)
		// ms. The step stops growing at 300000.
		int delay = BASE_DELAY + totalDelay + random.nextInt(step);
		totalDelay += step;
		int count = step;
		if (operate) {
			return count;
		}
		if (step < MAX_DELAY) {
			step += INITIAL_STEP;
		}
		return delay;
	}
}
