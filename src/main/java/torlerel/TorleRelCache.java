package torlerel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientConfig;
import jclient.Record;

import trader.configuration.NewsConfig;

/**
 * The index values of the session: each index's capability (native, calculated or both, as tick 405
 * reports it), the indices subscribed natively, and the setting that charts show native values; its
 * listeners hear when that setting changes.
 */
public class TorleRelCache {
	private final List<NewsConfig> listeners = new CopyOnWriteArrayList<NewsConfig>();
	private final Set<Integer> nativeSubscribed = ConcurrentHashMap.newKeySet();

	public static boolean isNativeTopEnabled() {
		ClientConfig config = ClientConfig.getInstance();
		return config != null && config.getSettings() != null && config.getSettings().getMarketDataSettings().isNativeTopEnabled();
	}

	/** Changes the native-values setting; the listeners hear of it. */
	public void setNativeTopEnabled(boolean enabled) {
		ClientConfig.getInstance().getSettings().getMarketDataSettings().setNativeTopEnabled(enabled);
		for (NewsConfig l : listeners)
			l.onChanged();
	}

	public void addSettingsListener(NewsConfig listener) {
		listeners.add(listener);
	}

	public void removeSettingsListener(NewsConfig listener) {
		listeners.remove(listener);
	}

	/** The index's capability; null when tick 405 did not report one. */
	public IndexCapability getIndexCapability(Record record) {
		return ClientConfig.getInstance().getDataManagers().getIndexCapabilities().getCapability(record);
	}

	public boolean isNativeSubscribed(Record record) {
		return nativeSubscribed.contains(record.getConid());
	}
}
