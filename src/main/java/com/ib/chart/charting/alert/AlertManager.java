package com.ib.chart.charting.alert;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Record;

/**
 * The chart alerts of the session by contract: listeners of a contract hear when its alerts were saved.
 */
public class AlertManager {
	private static final Map<Integer, List<Runnable>> listeners = new ConcurrentHashMap<Integer, List<Runnable>>();

	public static void addListener(Record contract, Runnable listener) {
		listeners.computeIfAbsent(contract.getConid(), k -> new CopyOnWriteArrayList<Runnable>()).add(listener);
	}

	public static void removeListener(Record contract, Runnable listener) {
		List<Runnable> list = listeners.get(contract.getConid());
		if (list != null)
			list.remove(listener);
	}

	/** The alerts of the contract changed: its listeners show them again. */
	public static void refreshAlerts(Record contract) {
		List<Runnable> list = Record.isEmpty(contract) ? null : listeners.get(contract.getConid());
		if (list != null)
			for (Runnable r : list)
				r.run();
	}
}
