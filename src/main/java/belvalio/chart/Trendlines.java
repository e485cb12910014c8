package belvalio.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.ClientConfig;

import jxmlable.DontObfuscate;

/**
 * The drawings of a chart window by symbol, for single contracts and for combos. The program keeps the
 * drawings of all charts in two global stores (belvalio.Settings getTrendlines and getCombinedTrendlines);
 * a loaded window's drawings are merged into them or dropped.
 */
public class Trendlines implements DontObfuscate {
	private final LinkedHashMap m_bySymbol = new LinkedHashMap();
	private final LinkedHashMap m_combinedBySymbol = new LinkedHashMap();
	private transient boolean m_dirty;

	/** The drawings of the symbol (a list of TwsChartAnnotation, made on first use). */
	public List get(String symbol, boolean combined) {
		Map map = combined ? m_combinedBySymbol : m_bySymbol;
		List list = (List)map.get(symbol);
		if (list == null) {
			list = new ArrayList();
			map.put(symbol, list);
		}
		return list;
	}

	public Set symbols(boolean combined) {
		return (combined ? m_combinedBySymbol : m_bySymbol).keySet();
	}

	/** Sorts this window's symbols into those the global stores know already and the new ones. */
	public void collectSymbols(Set existingCombined, Set existing, Set newCombined, Set newSymbols) {
		sort(m_combinedBySymbol, store(true), existingCombined, newCombined);
		sort(m_bySymbol, store(false), existing, newSymbols);
	}

	private static void sort(Map mine, Trendlines store, Set existing, Set fresh) {
		for (Iterator i = mine.keySet().iterator(); i.hasNext();) {
			Object symbol = i.next();
			if (store != null && store.symbols(false).contains(symbol))
				existing.add(symbol);
			else
				fresh.add(symbol);
		}
	}

	/** The new symbols' drawings go to the global stores on a merge; else they are dropped from this window. */
	public void resolve(Set newCombined, Set newSymbols, boolean merge) {
		resolve(m_combinedBySymbol, store(true), newCombined, merge);
		resolve(m_bySymbol, store(false), newSymbols, merge);
	}

	private static void resolve(Map mine, Trendlines store, Set symbols, boolean merge) {
		for (Iterator i = symbols.iterator(); i.hasNext();) {
			Object symbol = i.next();
			if (merge && store != null)
				store.get((String)symbol, false).addAll((List)mine.get(symbol));
			else
				mine.remove(symbol);
		}
	}

	private static Trendlines store(boolean combined) {
		belvalio.Settings settings = ClientConfig.getInstance() == null ? null : ClientConfig.getInstance().getSettings();
		return settings == null ? null : combined ? settings.getCombinedTrendlines() : settings.getTrendlines();
	}

	/** Marks the store for writing with the settings. */
	public void save() {
		m_dirty = true;
	}

	public boolean isDirty() {
		return m_dirty;
	}
}
