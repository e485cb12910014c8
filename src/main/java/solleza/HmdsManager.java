package solleza;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jclient.Record;

import jutils.StringUtils;

import cybezo.data.cache.PermissionCheckTask;

import solleza.update.UpdateRouter;

/**
 * The program's historical data side of the charts: the query cache states of their graphs, the
 * real-time bar routers by contract, and the charts' loading tasks, run one after the other.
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

	public BarCache getBarCache() {
		return barCache;
	}

	/** The query cache states of the charts' graphs: a flush makes every chart ask for its graphs anew. */
	public static class BarCache {
		private final Map<PermissionCheckTask, Boolean> tables = Collections.synchronizedMap(new WeakHashMap<PermissionCheckTask, Boolean>());

		/** A new table of graph states, flushed with the others. */
		public PermissionCheckTask newTable() {
			PermissionCheckTask table = new PermissionCheckTask();
			tables.put(table, Boolean.TRUE);
			return table;
		}

		/** Every graph counts as not asked for. */
		public void flush() {
			synchronized (tables) {
				for (PermissionCheckTask table : tables.keySet())
					table.resetState();
			}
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
