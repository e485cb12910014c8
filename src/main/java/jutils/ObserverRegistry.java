package jutils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Property listeners by the key of the property they observe.
 */
public class ObserverRegistry {
	private final Map<Object, List<PropertyListener>> listeners = new ConcurrentHashMap<Object, List<PropertyListener>>();

	public void addListener(Object key, PropertyListener listener) {
		listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<PropertyListener>()).add(listener);
	}

	public void removeListener(Object key, PropertyListener listener) {
		List<PropertyListener> list = listeners.get(key);
		if (list != null)
			list.remove(listener);
	}

	/** The listeners of the key hear that the source's property changed. */
	public void fire(Object key, Object source) {
		List<PropertyListener> list = listeners.get(key);
		if (list != null)
			for (PropertyListener l : list)
				l.propertyChanged(source);
	}

	public void clear() {
		listeners.clear();
	}
}
