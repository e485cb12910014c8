package solleza;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jclient.ClientConfig;
import jclient.Record;

import jutils.StringUtils;

import solleza.update.UpdateRouter;

/**
 * The program's historical data client: it sends the bar requests of the charts to the trading server,
 * keeps the real-time bar routers by contract, and runs the charts' loading tasks one after the other.
 */
public class HmdsManager {
	private final BarCache barCache = new BarCache();
	private final Map<Integer, UpdateRouter> routers = new HashMap<Integer, UpdateRouter>();
	private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "hmds");
		t.setDaemon(true);
		return t;
	});

	/** Runs the task after the tasks scheduled before it, off the event thread. */
	public void schedule(final Runnable task) {
		executor.execute(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				StringUtils.logException(e);
			}
		});
	}

	/**
	 * Sends the request; the bars or the refusal come to its listener on the event thread. Bars answered
	 * for the same contract, bar size, span and prices within the last half minute come from the cache.
	 */
	public void request(final BarQuery query) {
		final String key = BarCache.keyOf(query);
		final List cached = barCache.get(key);
		if (cached != null) {
			javax.swing.SwingUtilities.invokeLater(() -> query.getListener().onBars(cached));
			return;
		}
		StringUtils.log("requesting " + query);
		ClientConfig.getInstance().requestBars(new BarQuery(query.getContract(), query.getBarSize(), query.getDuration(), query.getWhatToShow(),
				new BarListener() {
					public void onBars(List bars) {
						barCache.put(key, bars);
						query.getListener().onBars(bars);
					}

					public void onError(String message) {
						query.getListener().onError(message);
					}
				}));
	}

	public BarCache getBarCache() {
		return barCache;
	}

	/** The bars answered lately, by request. */
	public static class BarCache {
		private static final long KEEP = 30000L;
		private final Map<String, Object[]> entries = new HashMap<String, Object[]>();

		static String keyOf(BarQuery q) {
			return q.getContract().getConid() + "|" + q.getBarSize() + "|" + q.getDuration() + "|" + q.getWhatToShow();
		}

		synchronized List get(String key) {
			Object[] e = entries.get(key);
			return e == null || System.currentTimeMillis() - (Long) e[0] > KEEP ? null : (List) e[1];
		}

		synchronized void put(String key, List bars) {
			entries.put(key, new Object[] { System.currentTimeMillis(), bars });
		}

		/** Drops the cached bars. */
		public synchronized void flush() {
			entries.clear();
		}
	}

	/** The real-time bar router of the contract, made on first use. */
	public synchronized UpdateRouter getRouter(Record contract) {
		UpdateRouter router = routers.get(contract.getConid());
		if (router == null) {
			router = new UpdateRouter(contract);
			routers.put(contract.getConid(), router);
		}
		return router;
	}
}
