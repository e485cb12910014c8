package jutils.opt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Values computed once per key and kept until cleared.
 */
public class OptionCache {
	private final Map<Object, Object> values = new HashMap<Object, Object>();

	/** The value of the key; computed by the callable the first time. */
	public synchronized Object get(Object key, Callable callable) {
		Object value = values.get(key);
		if (value == null && !values.containsKey(key)) {
			try {
				value = callable.call();
			} catch (Exception e) {
				throw new IllegalStateException("cannot compute " + key, e);
			}
			values.put(key, value);
		}
		return value;
	}

	public synchronized void clear() {
		values.clear();
	}
}
