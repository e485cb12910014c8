package cybezo.settings;

import java.awt.Component;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import belvalio.chart.AlertSet;
import belvalio.chart.TwsChartSettings;

import ji18n.Language;

import jclient.Record;

import jutils.StringUtils;

/**
 * The saved chart settings by key (the defaults that new charts take), and the chart-wide events:
 * font size changes, which every chart hears, and primary contract changes.
 */
public class ChartSettingsStore {
	/** Hears that the font of a key (axis labels, quote zone) changed. */
	public interface FontListener {
		void onFontChanged(Object key);
	}

	private static final List<FontListener> fontListeners = new CopyOnWriteArrayList<FontListener>();

	private final Map<Object, TwsChartSettings> entries = new LinkedHashMap<Object, TwsChartSettings>();
	private final boolean globalOnly;

	public ChartSettingsStore(boolean globalOnly) {
		this.globalOnly = globalOnly;
	}

	/** A store that keeps only the global settings, not ones per chart. */
	public boolean isGlobalOnly() {
		return globalOnly;
	}

	public synchronized TwsChartSettings get(Object key) {
		return entries.get(key);
	}

	/** Keeps a copy of the entry's settings under its key. */
	public synchronized void save(Entry entry) {
		entries.put(entry.getKey(), entry.getSettings().copy());
	}

	public static void addFontListener(FontListener listener) {
		fontListeners.add(listener);
	}

	public static void removeFontListener(FontListener listener) {
		fontListeners.remove(listener);
	}

	/** Every chart hears that the font of the key changed. */
	public static void fireFontChanged(Object key) {
		for (FontListener listener : fontListeners)
			listener.onFontChanged(key);
	}

	/** The chart took a new primary contract: its title follows the contract again and it is to be saved. */
	public static void primaryContractChanged(Record primary, TwsChartSettings settings) {
		settings.setTitle(null);
		settings.markDirty();
	}

	/** Asks whether the chart's alerts are to be kept; true when there are alerts and the user agrees. */
	public static boolean confirmAlertUpdate(Component parent, AlertSet alerts) {
		if (alerts == null || alerts.isEmpty())
			return false;
		return StringUtils.confirm(parent, Language.get("Save_chart_alerts"));
	}

	/** Settings kept under a key. */
	public static class Entry {
		private final Object key;
		private final TwsChartSettings settings;

		public Entry(Object key, TwsChartSettings settings) {
			this.key = key;
			this.settings = settings;
		}

		public Object getKey() {
			return key;
		}

		public TwsChartSettings getSettings() {
			return settings;
		}
	}
}
