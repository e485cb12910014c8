package solleza;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jfree.data.xy.XYSeriesCollection;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jclient.ClientConfig;
import jclient.ClientContext;
import jclient.Record;

import jutils.DataSource;
import jutils.StringUtils;

import cybezo.data.cache.GraphCache;
import cybezo.data.cache.GraphQueryCache;
import cybezo.data.cache.PermissionCheckTask;

import solleza.data.Bar;
import solleza.data.DataReturn;
import solleza.data.HighLowDataSeries;
import solleza.data.PeriodUnit;
import solleza.indicator.Indicator;
import solleza.settings.TimePeriod;
import solleza.update.RealtimeBarListener;
import solleza.update.UpdateHandler;
import solleza.xml.Request;
import solleza.xml.ResultRow;
import solleza.xml.ResultSet;

import trader.common.data.ContractCallback;

/**
 * The data of one chart: the bars of each active graph, loaded from the trading server for the graph's
 * bar size and span through the query cache (a graph loaded again with the same settings keeps the
 * bars it has, until the bar cache is flushed), the indicators on the primary graph, and the
 * real-time bars that update the primary graph while real-time is on; the bars between the last bar
 * and a real-time bar that skips some are asked for as a gap fill. Listeners hear of every change
 * on the event thread.
 */
public class ChartDataModel implements com.ib.chart.data.ChartDataModel, DataProvider, ChartState, RealtimeBarListener {
	/** A chart of one contract, and one that compares several. */
	public static final int KIND_PRICE = 0;
	public static final int KIND_COMPARISON = 1;

	/** Makes the toolbar of the chart. */
	public interface ToolBarFactory {
		com.ib.chart.gui.DrawingToolBar createToolBar();
	}

	/** The options of the data: whether real-time bars update it. */
	public class Options {
		public boolean isRealTime() {
			return settings.isRealTimeEnabled() && ClientConfig.getInstance() != null && ClientConfig.getInstance().isConnected();
		}
	}

	private TwsChartSettings settings;
	private final Map<GraphKey, HighLowDataSeries> series = new LinkedHashMap<GraphKey, HighLowDataSeries>();
	private final List<Indicator> indicators = new ArrayList<Indicator>();
	private final XYSeriesCollection indicatorDataset = new XYSeriesCollection();
	private final List<ChartUpdateListener> listeners = new CopyOnWriteArrayList<ChartUpdateListener>();
	private ToolBarFactory toolBarFactory;
	private UpdateHandler realtime;
	private int generation;
	private int pending;
	private boolean loading;
	private String error;
	// the query cache's state of each graph, the settings each graph was asked with, and the cache of the last load
	private final PermissionCheckTask queried = ClientContext.getInstance().getBarCache().newTable();
	private final Map<String, String> queriedAs = new HashMap<String, String>();
	private QueryCache queries;

	public ChartDataModel(TwsChartSettings settings) {
		this.settings = settings;
	}

	public TwsChartSettings getSettings() {
		return settings;
	}

	public TwsChartSettings getChartSettings() {
		return settings;
	}

	public void setChartSettings(TwsChartSettings settings) {
		this.settings = settings;
	}

	public Options getOptions() {
		return new Options();
	}

	public int getKind() {
		return hasComparison() ? KIND_COMPARISON : KIND_PRICE;
	}

	/** Whether the chart shows more than one active graph. */
	public boolean hasComparison() {
		int active = 0;
		for (TwsGraphSettings g : settings.getGraphSettingsMap().values())
			if (g.isActive())
				active++;
		return active > 1;
	}

	public ToolBarFactory getToolBarFactory() {
		return toolBarFactory;
	}

	public void setToolBarFactory(ToolBarFactory factory) {
		toolBarFactory = factory;
	}

	/** The bars of the graph, named by its symbol (the legend's); made empty on first use and when the graph takes another contract. */
	public synchronized HighLowDataSeries getSeries(GraphKey key) {
		TwsGraphSettings g = settings.getGraph(key);
		String name = g == null || g.getSymbol() == null ? String.valueOf(key) : g.getSymbol();
		HighLowDataSeries s = series.get(key);
		if (s == null || !name.equals(s.getSeriesKey(0))) {
			s = new HighLowDataSeries(name);
			series.put(key, s);
		}
		return s;
	}

	/** The bars of the primary graph; null for a chart without graphs. */
	public HighLowDataSeries getHighLowSeries() {
		TwsGraphSettings primary = settings.getPrimaryGraph();
		return primary == null ? null : getSeries(primary.getKey());
	}

	/** The values of the indicators of the primary graph. */
	public XYSeriesCollection getIndicatorDataset() {
		return indicatorDataset;
	}

	public List<Indicator> getIndicators() {
		return new ArrayList<Indicator>(indicators);
	}

	public void addIndicator(Indicator indicator) {
		synchronized (this) {
			indicators.add(indicator);
			recomputeIndicators();
		}
		fireChanged();
	}

	public void removeIndicator(Indicator indicator) {
		synchronized (this) {
			indicators.remove(indicator);
			recomputeIndicators();
		}
		fireChanged();
	}

	/** Computes the indicators anew, leaving out those the settings hide. */
	public void refreshIndicators() {
		recomputeIndicators();
		fireChanged();
	}

	public boolean isLoading() {
		return loading;
	}

	/** The refusal of the last load; null when it worked. */
	public String getError() {
		return error;
	}

	/** Whether the primary graph's bars are loaded. */
	public boolean isDataReady() {
		HighLowDataSeries primary = getHighLowSeries();
		return !loading && primary != null && primary.getItemCount() > 0;
	}

	public boolean isWatermarkHidden() {
		return isDataReady();
	}

	public ChartState getState() {
		return this;
	}

	public void addListener(ChartUpdateListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ChartUpdateListener listener) {
		listeners.remove(listener);
	}

	/** Drops the loaded bars. */
	public synchronized void clearCache() {
		for (HighLowDataSeries s : series.values())
			s.clear();
		queried.resetState();
	}

	/** The new primary contract needs new data when it differs from the old one. */
	public boolean switchPrimary(Record oldContract, Record newContract) {
		return newContract != null && !newContract.equals(oldContract);
	}

	/**
	 * Loads the bars of every active graph anew (answers of earlier loads are dropped) and restarts the
	 * real-time bars of the primary graph. Graphs whose contract the session does not know yet are looked
	 * up first.
	 */
	public void load() {
		final int gen;
		List<TwsGraphSettings> graphs = new ArrayList<TwsGraphSettings>();
		synchronized (this) {
			gen = ++generation;
			// what the last load left out or failed is asked anew
			if (queries != null && (loading || error != null))
				queried.resetState();
			queries = new GraphQueryCache(new Answers(gen), new QueryCacheContext(settings, null), queried);
			stopRealtime();
			for (TwsGraphSettings g : settings.getGraphSettingsMap().values())
				if (g.isActive() && g.getConid() != 0)
					graphs.add(g);
			pending = graphs.size();
			loading = pending > 0;
			error = null;
			for (Iterator<GraphKey> i = series.keySet().iterator(); i.hasNext();)
				if (settings.getGraph(i.next()) == null)
					i.remove();
		}
		fireChanged();
		for (final TwsGraphSettings g : graphs) {
			Record contract = g.getContract(ClientContext.getInstance());
			if (!Record.isEmpty(contract)) {
				request(gen, g, contract);
				continue;
			}
			ClientConfig.getInstance().getContractLoader().requestContract(g.getConid(), g.getExchange(), "chart", new ContractCallback() {
				public void onContract(Record record) {
					g.setContract(record);
					request(gen, g, record);
				}

				public void onError(String reason) {
					answered(gen, g, null, reason);
				}
			});
		}
	}

	private void request(final int gen, final TwsGraphSettings g, Record contract) {
		Vector out = new Vector();
		synchronized (this) {
			if (gen != generation)
				return;
			String as = contract.getConid() + " " + g.getDescription() + " " + g.getWhatToShow() + " " + g.Z() + " " + settings.isExtended();
			GraphCache state = queried.add(g, DataSource.REALTIME);
			if (!as.equals(queriedAs.put(g.getId(), as))) {
				state.setFetched(false);
				state.setReturned(false);
				state.setFailed(false);
			}
			queries.requestGraph(g, out, null, null, 0);
		}
		queries.sendQueries(out);
	}

	/** The graph whose request has the id; null for none. */
	private TwsGraphSettings graphOf(String requestId) {
		for (TwsGraphSettings g : settings.getGraphSettingsMap().values())
			if (g.getRequestBuilder().buildRequestIds(g, g.getId())[0].equals(QueryCacheContext.untagged(requestId)))
				return g;
		return null;
	}

	/**
	 * The answers of one load's queries: the rows of each request, which become the graph's bars when
	 * its data is ready; data replayed from the cache is the graph's bars as they are. Once loaded,
	 * answered rows (a gap fill) join the graph's bars, and a refused gap fill leaves them.
	 */
	private class Answers implements PlainTitlePanel {
		private final int gen;
		private final Map<String, List<Bar>> rows = new HashMap<String, List<Bar>>();

		Answers(int gen) {
			this.gen = gen;
		}

		public void onResult(Request request, ResultSet results) {
			List<Bar> bars = rows.computeIfAbsent(request.toString(), id -> new ArrayList<Bar>());
			for (Object o : results.getRows()) {
				ResultRow r = (ResultRow) o;
				bars.add(new Bar(r.getTime(), value(r, "open"), value(r, "high"), value(r, "low"), value(r, "close"), (long) value(r, "volume")));
			}
		}

		public void handleDataReturn(DataReturn data) {
			TwsGraphSettings g = graphOf(data.getRequestId());
			List<Bar> bars = rows.remove(data.getRequestId());
			if (g != null && isLoading())
				answered(gen, g, bars != null ? bars : getSeries(g.getKey()).getBars(), null);
			else if (g != null && bars != null)
				filled(gen, g, bars);
		}

		public void onError(Request request, String reason) {
			TwsGraphSettings g = graphOf(request.toString());
			rows.remove(request.toString());
			if (g != null && isLoading())
				answered(gen, g, null, reason);
			else if (g != null)
				StringUtils.warn("gap in the chart data of " + g.getSymbol() + " not filled: " + reason);
		}

		public void onQueriesDone() {}
	}

	private static double value(ResultRow row, String field) {
		String v = row.getValues().get(field);
		return v == null ? 0 : Double.parseDouble(v);
	}

	private void answered(int gen, TwsGraphSettings g, List bars, String message) {
		synchronized (this) {
			if (gen != generation)
				return;
			if (bars != null)
				getSeries(g.getKey()).setBars(bars);
			else {
				getSeries(g.getKey()).clear();
				error = g.getSymbol() + ": " + message;
				StringUtils.warn("chart data of " + g.getSymbol() + " refused: " + message);
			}
			if (--pending > 0)
				return;
			loading = false;
			recomputeIndicators();
			if (getOptions().isRealTime())
				startRealtime();
		}
		fireChanged();
	}

	/** The bars of a gap fill join the graph's bars; those of a time it has stay. */
	private void filled(int gen, TwsGraphSettings g, List<Bar> bars) {
		synchronized (this) {
			if (gen != generation)
				return;
			HighLowDataSeries series = getSeries(g.getKey());
			TreeMap<Long, Bar> merged = new TreeMap<Long, Bar>();
			for (Bar b : bars)
				merged.put(b.getTime(), b);
			for (Bar b : series.getBars())
				merged.put(b.getTime(), b);
			series.setBars(new ArrayList<Bar>(merged.values()));
			recomputeIndicators();
		}
		fireChanged();
	}

	private void startRealtime() {
		TwsGraphSettings primary = settings.getPrimaryGraph();
		Record contract = primary == null ? Record.EMPTY : primary.getContract(ClientContext.getInstance());
		if (Record.isEmpty(contract))
			return;
		realtime = ClientContext.getInstance().getHmdsManager().getRouter(contract).getOrCreateHandler(primary.getBarSize(), primary.getWhatToShow());
		realtime.addListener(this);
	}

	private void stopRealtime() {
		if (realtime != null) {
			realtime.removeListener(this);
			realtime = null;
		}
	}

	/**
	 * A 5-second bar updates (or starts) the primary graph's bar of its period. When it starts a bar
	 * more than one bar after the last (bars were missed), the bars between are asked for first.
	 */
	public void onRealtimeBar(Bar bar) {
		synchronized (this) {
			HighLowDataSeries primary = getHighLowSeries();
			if (primary == null || loading)
				return;
			TimePeriod size = settings.getPrimaryGraph().getBarSize();
			long start = barStart(bar.getTime(), size);
			Bar last = primary.getLastBar();
			if (last != null && start - last.getTime() > size.getMillis())
				((GraphQueryCache) queries).fillGaps(last.getTime() + size.getMillis(), start);
			if (last != null && last.getTime() == start)
				primary.addOrUpdate(last.merge(bar));
			else
				primary.addOrUpdate(new Bar(start, bar.getOpen(), bar.getHigh(), bar.getLow(), bar.getClose(), bar.getVolume()));
			recomputeIndicators();
		}
		fireChanged();
	}

	public void onRealtimeError(String message) {
		error = message;
		fireChanged();
	}

	/** The start of the bar of the size that holds the time: the local day (or Monday's) for days and weeks. */
	public static long barStart(long time, TimePeriod barSize) {
		long size = barSize.getMillis();
		if (size >= PeriodUnit.WEEK.getMillis())
			return PeriodUnit.WEEK.truncate(time);
		long day = PeriodUnit.DAY.truncate(time);
		return size >= PeriodUnit.DAY.getMillis() ? day : time - (time - day) % size;
	}

	private synchronized void recomputeIndicators() {
		indicatorDataset.removeAllSeries();
		HighLowDataSeries primary = getHighLowSeries();
		if (primary == null)
			return;
		for (Indicator indicator : indicators)
			if (!settings.isIndicatorHidden(indicator.getName()))
				indicatorDataset.addSeries(indicator.compute(primary.getBars()));
	}

	private void fireChanged() {
		for (ChartUpdateListener listener : listeners)
			listener.update();
	}

	/** Stops the real-time bars and drops the answers still to come. */
	public synchronized void destroy() {
		generation++;
		stopRealtime();
	}


	/** Loads the bars anew. */
	public void reload() {
		load();
	}
}
