/*
 * Turns the data and settings of a ChartDataModel into a JFreeChart combined plot and keeps the
 * two in step. Model changes come in through update, which posts to the UpdateQueue. handleUpdate
 * then reapplies the settings when asked and refreshes the data every time, which rebuilds the bar
 * times, the trading calendar, the datasets and the time axis. The time axis reads its visible
 * bars back through the ChartContext methods, which depend on barTimes, the range model, barWidth
 * and rightEdgeBars. A drawing sits in the ChartDrawings list and in the drawn map to its plot
 * shape, and each user change also leaves an undo entry.
 */
package com.ib.chart.charting;
import belvalio.chart.TwsGraphSettings;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYAnnotation;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.CandlestickRenderer;
import org.jfree.chart.renderer.xy.HighLowRenderer;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeriesCollection;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation$ArrowType;
import belvalio.chart.TwsChartSettings;

import cybezo.settings.ChartWindowConfig;
import cybezo.settings.SharedChartSettings;

import ji18n.Language;

import pelbetec.selection.SelectionProvider;

import solleza.ChartDataModel;
import solleza.ChartUpdateListener;
import solleza.data.Bar;
import solleza.data.HighLowDataSeries;
import solleza.data.PeriodUnit;
import solleza.settings.TimePeriod;

import com.ib.chart.charting.axis.TradingCalendarAxis;
import com.ib.chart.charting.axis.TradingDayAxis;
import com.ib.chart.charting.gui.ChartStyle;
import com.ib.chart.charting.plot.PlotArea;
import com.ib.chart.charting.tooltip.ChartTooltipHandler;

import trader.common.tag.HeaderTags;

/**
 * The drawn chart of a subchart: the bars of its data model on a trading-calendar time axis (non-trading
 * time left out), as a line, candles or OHLC bars, with a volume pane, the indicators, the drawings and
 * alerts, a crosshair and a legend. The visible bars follow the range model (first visible bar and
 * count); the bar width in pixels decides how many bars show.
 */
public class ChartraDataPanel extends JPanel implements ChartContext, ChartUpdateListener, UpdateQueue.Handler {
	/**
	 * One day in milliseconds. It is used to floor bar times to their day and to tell daily or
	 * longer bars from intraday ones.
	 */
	private static final long DAY = PeriodUnit.DAY.getMillis();
	/**
	 * Pixels per bar. With a view 660 pixels wide, 600 pixels remain after 60 are subtracted, and
	 * 600 / 6 gives 100 default visible bars.
	 */
	private static final int DEFAULT_BAR_WIDTH = 6;

	/** Places an order from the chart's hot buttons: side 'B' or 'S'. */
	public interface OrderHandler {
		void placeOrder(char side);
	}

	private final ChartDataModel model;
	private final ChartWindowConfig config;
	private final SharedChartSettings shared;
	/**
	 * Starts as 0, 0, 0, 0. The time axis reads it through getRangeModel, and goTo, goToNow,
	 * scroll and resetZone move its value.
	 */
	private final DefaultBoundedRangeModel rangeModel = new DefaultBoundedRangeModel(0, 0, 0, 0);
	private final AxisSettings axisSettings = new AxisSettings();
	private final ChartDimensions dimensions = new ChartDimensions();
	private final ChartUndoManager undoManager = new ChartUndoManager();
	/**
	 * loadDrawings depends on this override. Its removeAll(false) must take the old symbol's
	 * shapes off the plot and empty drawn before bind loads the new symbol, or the old shapes
	 * would stay visible.
	 */
	private final ChartDrawings drawings = new ChartDrawings() {
		// the drawn shapes go with the drawings
		public void removeAll(boolean notify) {
			super.removeAll(notify);
			for (Object shape : drawn.values())
				removeShape(shape);
			drawn.clear();
		}
	};
	private final ChartTooltipHandler tooltipHandler = new ChartTooltipHandler();
	/**
	 * Built with this panel as its handler, so the reasons posted to it come back to handleUpdate
	 * as bit flags such as DATA and SETTINGS.
	 */
	private final UpdateQueue updateQueue = new UpdateQueue(this);
	/**
	 * Maps each shown drawing to the marker or annotation that draws it, so removeDrawing can take
	 * exactly that shape off the plot.
	 */
	private final Map<TwsChartAnnotation, Object> drawn = new LinkedHashMap<TwsChartAnnotation, Object>();
	private final JPanel hotButtons = new JPanel();
	private final NumberAxis priceAxis = new NumberAxis();
	// the price scale when the settings ask for a logarithmic one, and the scale of compared contracts
	private final org.jfree.chart.axis.LogAxis logAxis = new org.jfree.chart.axis.LogAxis();
	/**
	 * Set as range axis 1 of the price plot only while compared series exist (see
	 * refreshCompared).
	 */
	private final NumberAxis compareAxis = new NumberAxis();
	private final NumberAxis volumeAxis = new NumberAxis();
	/**
	 * Dataset 0 holds the bars, 1 the indicator lines and 2 the compared closes. The renderer of
	 * each dataset is set in refreshSettings.
	 */
	private final XYPlot pricePlot;
	/**
	 * Is part of the combined plot only while volumeShown is true.
	 */
	private final XYPlot volumePlot;
	private final CombinedDomainXYPlot plot;
	private final JFreeChart chart;
	private final org.jfree.chart.ChartPanel view;
	private final PlotArea plotArea;
	/**
	 * Null until the first refreshData. axisBarSize records the bar size these axes were built
	 * for, so a change of bar size can be detected.
	 */
	private TradingCalendarAxis calendar;
	private TradingDayAxis domainAxis;
	private TimePeriod axisBarSize;
	private VolumeDataset volumes;
	/**
	 * Replaced as a whole on each refreshData and not changed in place, which is why getBarTimes
	 * can hand it out directly.
	 */
	private long[] barTimes = new long[0];
	private int barWidth = DEFAULT_BAR_WIDTH;
	/**
	 * Starts at 2, the same value resetZone restores.
	 */
	private int rightEdgeBars = 2;
	private boolean volumeShown;
	private boolean tradingMode;
	private Object quoteSource;
	private OrderHandler orderHandler;

	/**
	 * Builds the axes and plots first, then the view and the buttons, and calls refreshSettings
	 * last because it uses the plots, the legend and hotButtons. The volume plot is not added
	 * here: volumeShown starts false, so setVolumeShown in refreshSettings adds it when the
	 * settings ask for volume.
	 */
	public ChartraDataPanel(ChartDataModel model, ChartWindowConfig config) {
		super(new BorderLayout());
		this.model = model;
		this.config = config;
		this.shared = config.getSharedSettings();
		// Prices are fitted to their own span instead of being stretched down to zero. Volume bars
		// keep zero so their heights can be compared.
		priceAxis.setAutoRangeIncludesZero(false);
		compareAxis.setAutoRangeIncludesZero(false);
		volumeAxis.setAutoRangeIncludesZero(true);
		volumeAxis.setTickLabelsVisible(false);
		// The renderer is left null here. refreshSettings sets renderer 0 according to the chart
		// type.
		pricePlot = new XYPlot(null, null, priceAxis, null);
		volumePlot = new XYPlot(null, null, volumeAxis, barRenderer());
		// This NumberAxis serves as the domain axis only until the first refreshData, when
		// createAxes replaces it with the trading-day axis.
		plot = new CombinedDomainXYPlot(new NumberAxis());
		plot.setGap(4);
		// A weight of 4 against the volume plot's 1 gives the prices four fifths of the height.
		plot.add(pricePlot, 4);
		chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, true);
		plotArea = new PlotArea(chart);
		// The properties, save, print and zoom menu items are turned off, and tooltips are on.
		view = new org.jfree.chart.ChartPanel(chart, false, false, false, false, true);
		// JFreeChart's own zooming is turned off because the visible bars are set through the
		// range model and the bar width.
		view.setMouseZoomable(false);
		view.setDomainZoomable(false);
		view.setRangeZoomable(false);
		view.setMinimumDrawWidth(10);
		view.setMinimumDrawHeight(10);
		// Above this size JFreeChart draws the chart at the maximum size and scales it to fit the
		// panel.
		view.setMaximumDrawWidth(4000);
		view.setMaximumDrawHeight(3000);
		// Only mouse movement is handled, to move the crosshair; clicks are ignored.
		view.addChartMouseListener(new ChartMouseListener() {
			public void chartMouseClicked(ChartMouseEvent event) {
			}

			public void chartMouseMoved(ChartMouseEvent event) {
				moveCrosshair(event);
			}
		});
		add(view, BorderLayout.CENTER);
		JButton buy = new JButton(Language.get("Buy"));
		JButton sell = new JButton(Language.get("Sell"));
		buy.addActionListener(e -> placeOrder('B'));
		sell.addActionListener(e -> placeOrder('S'));
		hotButtons.add(buy);
		hotButtons.add(sell);
		add(hotButtons, BorderLayout.NORTH);
		// At this point domainAxis is still null, so the styleAxes call inside refreshSettings
		// skips it. The data is drawn on the first update.
		model.addListener(this);
		refreshSettings();
	}

	private static XYBarRenderer barRenderer() {
		// A margin of 0.2 takes 20% off each volume bar's width, so neighbouring bars stay apart.
		XYBarRenderer r = new XYBarRenderer(0.2);
		r.setShadowVisible(false);
		r.setBarPainter(new StandardXYBarPainter());
		r.setSeriesPaint(0, new Color(0x60, 0x80, 0xc0));
		return r;
	}

	public ChartDataModel getDataModel() {
		return model;
	}

	public JFreeChart getChart() {
		return chart;
	}

	public org.jfree.chart.ChartPanel getView() {
		return view;
	}

	private TwsChartSettings settings() {
		return model.getChartSettings();
	}

	// ---- data

	/** The data changed: the bars, the calendar and the range are brought up to date. */
	public void update() {
		// Does no drawing here. The queue later calls handleUpdate with DATA set.
		updateQueue.post(UpdateQueue.DATA);
	}

	public void handleUpdate(int reasons) {
		// Settings are applied before the data so the data is drawn with the new renderers and
		// price scale.
		if ((reasons & UpdateQueue.SETTINGS) != 0)
			refreshSettings();
		// Runs for every reason, including a change of settings alone.
		refreshData();
	}

	/** Draws the data anew. */
	public void refresh() {
		refreshData();
	}

	private void refreshData() {
		HighLowDataSeries bars = model.getHighLowSeries();
		// Without a primary graph, TimePeriod.DEFAULT is used as the bar size.
		TimePeriod barSize = settings().getPrimaryGraph() == null ? TimePeriod.DEFAULT : settings().getPrimaryGraph().getBarSize();
		// The axes are rebuilt only on the first call or when the bar size changes. Otherwise the
		// existing calendar is refilled in place.
		boolean newBarSize = domainAxis == null || !barSize.equals(axisBarSize);
		if (newBarSize)
			createAxes(barSize);
		// A null series counts as no bars, which empties barTimes and the calendar.
		List<Bar> list = bars == null ? Collections.<Bar>emptyList() : bars.getBars();
		long[] times = new long[list.size()];
		for (int i = 0; i < times.length; i++)
			times[i] = list.get(i).getTime();
		barTimes = times;
		rebuildCalendar(list);
		// The bar and volume datasets are replaced only for a new series object or a new bar size.
		// The old VolumeDataset is disposed first, and the new one gets the bar length of the axes
		// createAxes has just set.
		if (pricePlot.getDataset(0) != bars || newBarSize) {
			pricePlot.setDataset(0, bars);
			if (volumes != null)
				volumes.dispose();
			volumes = bars == null ? null : new VolumeDataset(bars, getBarMillis());
			volumePlot.setDataset(0, volumes);
		}
		XYSeriesCollection indicators = model.getIndicatorDataset();
		// Compared by identity, so the same indicator collection is not set again.
		if (pricePlot.getDataset(1) != indicators)
			pricePlot.setDataset(1, indicators);
		refreshCompared();
		refreshPercentScale();
		// Runs after the calendar and the datasets are current, so the axis works out its visible
		// range from the new bars.
		domainAxis.refreshAll();
		// the volume scale takes the volumes of the bars the time axis now shows
		volumePlot.configureRangeAxes();
		// Clears any tooltip text left on the view and turns tooltips on again.
		view.setToolTipText(null);
		view.setDisplayToolTips(true);
		repaint();
	}

	/** A percent scale labels prices as the change from the first bar's close. */
	private void refreshPercentScale() {
		HighLowDataSeries bars = model.getHighLowSeries();
		// The base is the first bar's close, or 0 when there are no bars.
		final double base = bars == null || bars.getItemCount() == 0 ? 0 : bars.getBars().get(0).getClose();
		// Without a positive base the ratio below would divide by zero or flip its sign, so the
		// plain number format is restored.
		if (!settings().isPercentScale() || base <= 0) {
			priceAxis.setNumberFormatOverride(null);
			return;
		}
		priceAxis.setNumberFormatOverride(new java.text.NumberFormat() {
			public StringBuffer format(double value, StringBuffer to, java.text.FieldPosition pos) {
				// For example, with a base of 50, a value of 55 is labelled +10.00% and a value of
				// 45 is labelled -10.00%.
				return to.append(String.format("%+.2f%%", (value / base - 1) * 100));
			}

			public StringBuffer format(long value, StringBuffer to, java.text.FieldPosition pos) {
				return format((double) value, to, pos);
			}

			public Number parse(String source, java.text.ParsePosition pos) {
				return null;
			}
		});
	}

	/** The closes of the compared contracts' graphs, on a scale of their own at the right. */
	private void refreshCompared() {
		XYSeriesCollection compared = new XYSeriesCollection();
		TwsGraphSettings primary = settings().getPrimaryGraph();
		for (TwsGraphSettings g : settings().getGraphSettingsMap().values()) {
			// Skips the primary graph, inactive graphs, and graphs whose series is missing or
			// empty.
			HighLowDataSeries s = g == primary || !g.isActive() ? null : model.getSeries(g.getKey());
			if (s == null || s.getItemCount() == 0)
				continue;
			// The series is sorted and allows no duplicate x values, so addOrUpdate replaces a
			// close already at the same time instead of adding a second one.
			org.jfree.data.xy.XYSeries closes = new org.jfree.data.xy.XYSeries(g.getSymbol() + " ", true, false);
			for (Bar b : s.getBars())
				closes.addOrUpdate(b.getTime(), b.getClose());
			compared.addSeries(closes);
		}
		boolean any = compared.getSeriesCount() > 0;
		// Dataset 2 and range axis 1 are set or cleared together. The mapping makes the compared
		// closes scale on their own axis instead of the price axis.
		pricePlot.setDataset(2, any ? compared : null);
		pricePlot.setRangeAxis(1, any ? compareAxis : null);
		if (any)
			pricePlot.mapDatasetToRangeAxis(2, 1);
	}

	/** Makes the time axis for the bar size: a trading calendar that leaves out non-trading time. */
	private void createAxes(TimePeriod barSize) {
		// The previous axis is destroyed before it is replaced.
		if (domainAxis != null)
			domainAxis.destroy();
		axisBarSize = barSize;
		TimePeriod span = settings().getTimePeriod();
		calendar = new TradingCalendarAxis(true, barSize.getMillis(), span.getMillis(), true, config);
		// Tick labels show the date and the time of day.
		DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		domainAxis = new TradingDayAxis(calendar, format, this, 0);
		plot.setDomainAxis(domainAxis);
		// Gives the new domain axis the current label colour and font size.
		styleAxes();
	}

	/** The trading days of the bars: a day trades from its first bar to the end of its last one. */
	private void rebuildCalendar(List<Bar> bars) {
		// The same calendar object is reused: destroy is called on it first, then its ranges are
		// laid down again.
		calendar.destroy();
		long millis = getBarMillis();
		int i = 0;
		while (i < bars.size()) {
			// Floors the time to a multiple of DAY since the epoch; floorMod keeps this right for
			// negative times. Example: hourly bars from 09:00 to 15:00 give open 09:00 and close
			// 16:00, the end of the 15:00 bar.
			long day = bars.get(i).getTime() - Math.floorMod(bars.get(i).getTime(), DAY);
			long open = bars.get(i).getTime();
			long close = open + millis;
			// Advances i past every bar of the same day, so close ends up at the end of that day's
			// last bar.
			for (; i < bars.size() && bars.get(i).getTime() - Math.floorMod(bars.get(i).getTime(), DAY) == day; i++)
				close = bars.get(i).getTime() + millis;
			// Daily or longer bars open the whole day. The close is at least the end of the day,
			// or later when one bar spans several days.
			if (millis >= DAY) {
				open = day;
				close = Math.max(close, day + DAY);
			}
			calendar.openRange(open, open, "bars");
			calendar.closeAt(close, "bars");
		}
		// days without bars take the weekday sessions of the contract's hours: the trading days of the
		// chart's span before the first bar, and after the last one the days whose sessions hold the
		// room the axis may show there
		TwsGraphSettings primary = settings().getPrimaryGraph();
		feature.lh.TradingHours hours = primary == null ? null
				: jclient.ClientConfig.getInstance().getTradingHoursService().get(primary.getContract(jclient.ClientContext.getInstance()));
		// Days without bars are added only for intraday bars, when there is at least one bar and
		// the contract has known regular hours.
		if (millis < DAY && !bars.isEmpty() && hours != null && hours.hasRegularHours()) {
			feature.lh.LiquidHours template = new feature.lh.LiquidHours(hours);
			// The count of head days is the span in whole days; for example, a 30-day span gives
			// 30.
			calendar.addAvailablePeriodToHead((int) (settings().getTimePeriod().getMillis() / DAY), true, "hours", template);
			// Wednesday's sessions are used as the length of a typical trading day.
			feature.lh.TradingCalendar weekday = template.getCalendar(java.util.Calendar.WEDNESDAY);
			long session = 0;
			for (int s = 0; s < weekday.getSessionCount(); s++)
				session += weekday.getSession(s).getEndTime() - weekday.getSession(s).getStartTime();
			// Example: hourly bars, 50 bars, a default range of 100 and 2 right-edge bars give
			// room = 1 h × 103. With 6.5-hour sessions, 103 / 6.5 gives 15, plus 1 makes 16 coming
			// days. Math.max keeps the divisor positive and at least one bar long.
			long room = millis * (Math.max(bars.size(), getDefaultRangeSize()) + 1 + rightEdgeBars);
			calendar.addComingPeriod((int) (room / Math.max(session, millis)) + 1, "hours", template);
		}
		// Runs once, after all the ranges have been added.
		calendar.recalculate();
	}

	public TradingCalendarAxis getCalendar() {
		return calendar;
	}

	public TradingDayAxis getTradingAxis() {
		return domainAxis;
	}

	/** The data is loaded anew. */
	public void reloadData() {
		model.load();
	}

	public boolean isDataLoaded() {
		return model.isDataReady();
	}

	/** Whether the chart has something to tell above its plot: a refusal of its data. */
	public boolean needsInfoBar() {
		// Any error set on the model counts as a refusal.
		return model.getError() != null;
	}

	// ---- ChartContext

	public BoundedRangeModel getRangeModel() {
		return rangeModel;
	}

	public int getDefaultRangeSize() {
		// Before layout the view width is 0, so 600 pixels are assumed, giving 100 bars at width
		// 6. The result is at least 5, and the divisor is at least 1.
		int width = view.getWidth() > 0 ? view.getWidth() - 60 : 600;
		return Math.max(5, width / Math.max(1, barWidth));
	}

	public int getAlternateRangeSize() {
		// Counts the bars between the settings' visible start and end; a start of 0 means no lower
		// bound. The result is at least 1, so the extent is never zero.
		long start = settings().getVisibleStart(), end = settings().getVisibleEnd();
		int count = 0;
		for (long t : barTimes)
			if ((start == 0 || t >= start) && t <= end)
				count++;
		return Math.max(1, count);
	}

	public boolean usesDefaultRange() {
		// The default range applies only when no alternate range is fixed and there are more bars
		// than fit the plot.
		return !usesAlternateRange() && barTimes.length > getDefaultRangeSize();
	}

	public boolean usesAlternateRange() {
		// Applies only when the settings fix a visible end and that end is not 0.
		return settings().isVisibleEndFixed() && settings().getVisibleEnd() != 0;
	}

	public boolean usesMinimalRange() {
		// Minimal means that all bars fit at the present bar width.
		return barTimes.length <= getDefaultRangeSize();
	}

	public ChartStyle getStyle() {
		// A new style is built from the current settings on each call, so callers see the latest
		// colours and chart type.
		return new ChartStyle(settings(), shared);
	}

	public AxisSettings getAxisSettings() {
		return axisSettings;
	}

	public ChartModel getChartModel() {
		return new ChartModel(settings(), getStyle());
	}

	public ChartDimensions getDimensions() {
		return dimensions;
	}

	public Range getDomainRange() {
		// With no bars the range is 0 to 1. Otherwise it runs to the end of the last bar, one bar
		// length after that bar's start.
		return barTimes.length == 0 ? new Range(0, 1) : new Range(barTimes[0], barTimes[barTimes.length - 1] + getBarMillis());
	}

	public long[] getBarTimes() {
		return barTimes;
	}

	public long getBarMillis() {
		// The size the axes were built for comes first, so time math matches the calendar. Before
		// any axes exist the settings' bar size is used, and without one a day.
		TimePeriod size = axisBarSize != null ? axisBarSize : settings().getBarSize();
		return size == null ? DAY : size.getMillis();
	}

	public int getRightEdgeBars() {
		return rightEdgeBars;
	}

	// ---- look

	/** Takes the chart type, scales, volume, legend, crosshair, hot buttons and fonts of the settings. */
	public void refreshSettings() {
		ChartStyle style = getStyle();
		// New renderers are made on each call, so a change of chart type or colours is applied.
		pricePlot.setRenderer(0, priceRenderer(style));
		XYLineAndShapeRenderer lines = new XYLineAndShapeRenderer(true, false);
		lines.setAutoPopulateSeriesPaint(true);
		pricePlot.setRenderer(1, lines);
		// Auto range is set on the linear axis only. Range axis 0 is then switched between the log
		// axis and the linear one.
		priceAxis.setAutoRange(settings().isAutoScale());
		pricePlot.setRangeAxis(0, settings().isLogScale() ? logAxis : priceAxis);
		// Runs after the axis switch. The percent labels are set on the linear axis only.
		refreshPercentScale();
		XYLineAndShapeRenderer compared = new XYLineAndShapeRenderer(true, false);
		compared.setAutoPopulateSeriesPaint(true);
		pricePlot.setRenderer(2, compared);
		// The volume plot is added or removed only when the setting differs from what is shown
		// now.
		setVolumeShown(settings().isShowVolume());
		chart.getLegend().setVisible(settings().isLegendVisible());
		setCrosshair(settings().isCrosshairOn());
		chart.setBackgroundPaint(style.getBackground());
		for (XYPlot p : new XYPlot[] { pricePlot, volumePlot }) {
			p.setBackgroundPaint(style.getBackground());
			p.setDomainGridlinePaint(Color.darkGray);
			p.setRangeGridlinePaint(Color.darkGray);
		}
		// revalidate lays the panel out again after the buttons are shown or hidden.
		updateHotButtons();
		styleAxes();
	}

	private XYItemRenderer priceRenderer(ChartStyle style) {
		XYItemRenderer r;
		// The chart type is compared by identity with the HeaderTags constants. Any type other
		// than candle or OHLC is drawn as a line.
		if (style.getChartType() == HeaderTags.CANDLE_TYPE) {
			CandlestickRenderer c = new CandlestickRenderer();
			c.setUpPaint(style.getForeground());
			c.setDownPaint(style.getDownColor());
			c.setUseOutlinePaint(false);
			// Volume has its own pane, so the candles do not draw it.
			c.setDrawVolume(false);
			c.setSeriesPaint(0, style.getLabelColor());
			r = c;
		} else if (style.getChartType() == HeaderTags.OHLC_TYPE) {
			HighLowRenderer h = new HighLowRenderer();
			h.setSeriesPaint(0, style.getForeground());
			r = h;
		} else {
			XYLineAndShapeRenderer l = new XYLineAndShapeRenderer(true, false);
			l.setSeriesPaint(0, style.getForeground());
			l.setSeriesStroke(0, new BasicStroke(1.5f));
			r = l;
		}
		// All three renderer kinds share the one tooltip handler.
		r.setBaseToolTipGenerator(tooltipHandler);
		return r;
	}

	private void styleAxes() {
		ChartStyle style = getStyle();
		// domainAxis is null before the first refreshData and is skipped then. The log axis is
		// styled even while hidden, so switching scales keeps the same look.
		for (ValueAxis axis : new ValueAxis[] { priceAxis, logAxis, compareAxis, volumeAxis, domainAxis }) {
			if (axis == null)
				continue;
			axis.setTickLabelPaint(axisSettings.getLabelColor());
			// deriveFont keeps the font's family and style and changes only its size.
			axis.setTickLabelFont(axis.getTickLabelFont().deriveFont((float) style.getTickLabelFontSize()));
		}
	}

	/** The font size of the axis labels changed in the shared settings. */
	public void refreshFonts() {
		styleAxes();
	}

	public void setVolumeShown(boolean shown) {
		// The early return keeps the volume plot from being added twice or removed when it is
		// absent.
		if (shown == volumeShown)
			return;
		volumeShown = shown;
		if (shown)
			plot.add(volumePlot, 1);
		else
			plot.remove(volumePlot);
	}

	public boolean isVolumeShown() {
		return volumeShown;
	}

	public void setTitle(String title) {
		// A null title removes the title. A new title takes the axis label colour.
		chart.setTitle(title == null ? null : new TextTitle(title, new Font("SansSerif", Font.BOLD, 12)));
		if (chart.getTitle() != null)
			chart.getTitle().setPaint(axisSettings.getLabelColor());
	}

	public void toggleLegend() {
		// The setting and the legend are changed together, so refreshSettings later keeps the same
		// state.
		settings().setLegendVisible(!settings().isLegendVisible());
		chart.getLegend().setVisible(settings().isLegendVisible());
	}

	public void updateHotButtons() {
		hotButtons.setVisible(settings().isShowHotButtons());
		revalidate();
	}

	public PlotArea getPlotArea() {
		return plotArea;
	}

	/** The price scale shown: linear, or logarithmic when the settings say. */
	public ValueAxis getPriceScale() {
		// Range axis 0 is whichever axis refreshSettings put there.
		return pricePlot.getRangeAxis(0);
	}

	public PlotModel getPlotModel() {
		return new PlotModel(axisBarSize != null ? axisBarSize : settings().getBarSize());
	}

	public DomainInfo getDomainAxis() {
		return new DomainInfo(domainAxis, getBarMillis());
	}

	/** The visible time range. */
	public Range getVisibleRange() {
		// Before the axes exist, the whole data range is returned.
		return domainAxis == null ? getDomainRange() : domainAxis.getRange();
	}

	// ---- zoom and range

	public int getBarWidth() {
		return barWidth;
	}

	/** Sets the width of a bar in pixels (1 to 40); the visible bars follow. */
	public void setBarWidth(int width) {
		// Example: 0 becomes 1 and 55 becomes 40. refreshAll lets the axis work out the visible
		// bars again through getDefaultRangeSize.
		barWidth = Math.max(1, Math.min(40, width));
		if (domainAxis != null)
			domainAxis.refreshAll();
	}

	/** Sets the empty bars right of the last bar (0 to 50). */
	public void setRightEdgeBars(int bars) {
		// Example: -3 becomes 0 and 80 becomes 50.
		rightEdgeBars = Math.max(0, Math.min(50, bars));
		if (domainAxis != null)
			domainAxis.refreshAll();
	}

	/** Back to the default bar width. */
	public void resetBars() {
		setBarWidth(DEFAULT_BAR_WIDTH);
	}

	/** Back to the default zone: default bar width and right edge, the last bars shown. */
	public void resetZone() {
		// Set without its own refresh, because resetBars below calls refreshAll once for both
		// changes. DefaultBoundedRangeModel clamps the value to maximum minus extent, which shows
		// the last bars.
		rightEdgeBars = 2;
		rangeModel.setValue(rangeModel.getMaximum());
		resetBars();
	}

	/** Shows the last bars. */
	public void goToNow() {
		// The value is maximum minus extent, at least 0. applyCurrentState then pushes the model
		// into the axis.
		rangeModel.setValue(Math.max(0, rangeModel.getMaximum() - rangeModel.getExtent()));
		if (domainAxis != null)
			domainAxis.applyCurrentState();
	}

	/** Shows the bars from the first one at or after the time. */
	public void goTo(long time) {
		int i = 0;
		// Stops at the last index, so a time after every bar selects the last bar, and no bars
		// gives 0. Example: times 10, 20, 30 and a time of 25 give 2.
		while (i < barTimes.length - 1 && barTimes[i] < time)
			i++;
		rangeModel.setValue(i);
		if (domainAxis != null)
			domainAxis.applyCurrentState();
	}

	/** Moves the visible bars by the count (negative: back in time). */
	public void scroll(int bars) {
		// Example: maximum 500, extent 100, value 380 and a scroll of +50 give min(400, 430) =
		// 400. A result below 0 becomes 0.
		rangeModel.setValue(Math.max(0, Math.min(rangeModel.getMaximum() - rangeModel.getExtent(), rangeModel.getValue() + bars)));
		if (domainAxis != null)
			domainAxis.applyCurrentState();
	}

	// ---- crosshair

	public boolean isCrosshairShown() {
		return pricePlot.isDomainCrosshairVisible();
	}

	public void setCrosshair(boolean on) {
		// Written back to the settings, so the next refreshSettings keeps the crosshair as it is.
		settings().setCrosshairOn(on);
		pricePlot.setDomainCrosshairVisible(on);
		pricePlot.setRangeCrosshairVisible(on);
		// Not locked to data points, so the crosshair follows the pointer freely.
		pricePlot.setDomainCrosshairLockedOnData(false);
		pricePlot.setRangeCrosshairLockedOnData(false);
	}

	private void moveCrosshair(ChartMouseEvent event) {
		// Returns when the crosshair is off, the view has no data area yet, or there is no time
		// axis.
		if (!isCrosshairShown() || view.getScreenDataArea() == null || domainAxis == null)
			return;
		Point2D p = view.translateScreenToJava2D(event.getTrigger().getPoint());
		// Subplot 0 is the price plot because it is added first. The pointer's x is turned into a
		// time and its y into a price on the scale shown.
		java.awt.geom.Rectangle2D area = view.getChartRenderingInfo().getPlotInfo().getSubplotInfo(0).getDataArea();
		pricePlot.setDomainCrosshairValue(domainAxis.java2DToValue(p.getX(), area, pricePlot.getDomainAxisEdge()));
		pricePlot.setRangeCrosshairValue(getPriceScale().java2DToValue(p.getY(), area, pricePlot.getRangeAxisEdge()));
	}

	// ---- drawings

	public ChartDrawings getTrendlines() {
		return drawings;
	}

	public ChartUndoManager getUndoManager() {
		return undoManager;
	}

	/** Shows the drawings stored for the chart's symbol. */
	public void loadDrawings(belvalio.chart.Trendlines store) {
		// removeAll(false) takes the old shapes off the plot without writing to the store. bind
		// then loads the symbol's drawings from the new store.
		drawings.removeAll(false);
		drawings.bind(store, settings().getSymbol());
		// Each stored drawing is drawn, and its shape is recorded so it can be removed later.
		for (TwsChartAnnotation a : drawings.getAll())
			drawn.put(a, drawShape(a));
	}

	private Bar lastBar() {
		HighLowDataSeries bars = model.getHighLowSeries();
		return bars == null ? null : bars.getLastBar();
	}

	/** Adds a drawing; it can be undone. */
	public void addDrawing(final TwsChartAnnotation drawing) {
		drawings.add(drawing);
		drawn.put(drawing, drawShape(drawing));
		// Undo removes the drawing without recording a new entry, and redo adds it back without
		// one. Alerts enter the alert set in addAlert, not here.
		undoManager.add(UndoCategory.DRAWING, () -> removeDrawing(drawing, false), () -> addDrawingQuietly(drawing));
	}

	private void addDrawingQuietly(TwsChartAnnotation drawing) {
		// A restored alert puts its price back into the alert set.
		if ("ALERT".equals(drawing.getKind()))
			settings().getAlertSet().add(drawing.getStartPrice());
		drawings.add(drawing);
		drawn.put(drawing, drawShape(drawing));
	}

	private void removeDrawing(TwsChartAnnotation drawing, boolean undoable) {
		if ("ALERT".equals(drawing.getKind()))
			settings().getAlertSet().remove(drawing.getStartPrice());
		drawings.remove(drawing);
		// For a drawing not in drawn, remove gives null and removeShape does nothing.
		removeShape(drawn.remove(drawing));
		// Undo and redo replays pass false. ChartUndoManager.add empties the redo list, so
		// recording during a replay would lose the changes that could still be redone.
		if (undoable)
			undoManager.add(UndoCategory.DRAWING, () -> addDrawingQuietly(drawing), () -> removeDrawing(drawing, false));
	}

	private Object drawShape(TwsChartAnnotation a) {
		String kind = a.getKind();
		// Price-level kinds become horizontal range markers at the start price; alerts are orange
		// and the others yellow.
		if ("HLINE".equals(kind) || "LEVEL".equals(kind) || "ALERT".equals(kind)) {
			ValueMarker m = new ValueMarker(a.getStartPrice());
			m.setPaint("ALERT".equals(kind) ? Color.orange : Color.yellow);
			if (a.getText() != null)
				m.setLabel(a.getText());
			m.setLabelPaint(Color.lightGray);
			pricePlot.addRangeMarker(m);
			return m;
		}
		// A vertical marker at the start time.
		if ("VLINE".equals(kind)) {
			ValueMarker m = new ValueMarker(a.getStartTime());
			m.setPaint(Color.yellow);
			pricePlot.addDomainMarker(m);
			return m;
		}
		XYAnnotation shape;
		if ("TEXT".equals(kind)) {
			XYTextAnnotation t = new XYTextAnnotation(a.getText(), a.getStartTime(), a.getStartPrice());
			t.setPaint(Color.white);
			shape = t;
		} else if (kind != null && kind.startsWith("ARROW")) {
			// The arrow points at the end point from an angle of 0.75π. A null text becomes empty,
			// and solid arrows are 6 wide against 2.
			XYPointerAnnotation p = new XYPointerAnnotation(a.getText() == null ? "" : a.getText(), a.getEndTime(), a.getEndPrice(), Math.PI * 0.75);
			p.setArrowPaint(Color.white);
			p.setArrowWidth("ARROW_SOLID".equals(kind) ? 6 : 2);
			shape = p;
		} else {
			// Any other kind, including LINE, is a straight line from the start point to the end
			// point.
			shape = new XYLineAnnotation(a.getStartTime(), a.getStartPrice(), a.getEndTime(), a.getEndPrice(), new BasicStroke(1.5f), Color.yellow);
		}
		// The shape is returned so the caller can record it in drawn.
		pricePlot.addAnnotation(shape);
		return shape;
	}

	private void removeShape(Object shape) {
		if (shape instanceof XYAnnotation)
			pricePlot.removeAnnotation((XYAnnotation) shape);
		else if (shape instanceof ValueMarker) {
			// The marker's kind is not recorded, so it is removed from both the range and the
			// domain marker lists.
			pricePlot.removeRangeMarker((ValueMarker) shape);
			pricePlot.removeDomainMarker((ValueMarker) shape);
		}
	}

	/** The drawings of the kinds, newest last. */
	private List<TwsChartAnnotation> drawingsOf(String... kinds) {
		// The loop runs over the drawings in the order they were added, so the result keeps that
		// order.
		List<TwsChartAnnotation> result = new ArrayList<TwsChartAnnotation>();
		for (TwsChartAnnotation a : drawings.getAll())
			for (String k : kinds)
				if (k.equals(a.getKind()))
					result.add(a);
		return result;
	}

	/** Sets an alert level at the last price; the chart's alert set keeps it. */
	public void addAlert() {
		// With no bars nothing is added.
		Bar last = lastBar();
		if (last == null)
			return;
		settings().getAlertSet().add(last.getClose());
		// The label is the localized word for alert followed by the close.
		addDrawing(new TwsChartAnnotation("ALERT", last.getTime(), last.getClose(), last.getTime(), last.getClose(), Language.get("Alert") + " " + last.getClose()));
	}

	/** Draws an arrow of the settings' arrow type pointing at the last bar's close. */
	public void addArrow() {
		Bar last = lastBar();
		if (last == null)
			return;
		boolean solid = settings().getArrowType() == TwsChartAnnotation$ArrowType.SOLID;
		// The arrow runs from the last bar's high down to its close, at the same time, and the
		// pointer is drawn at the close.
		addDrawing(new TwsChartAnnotation(solid ? "ARROW_SOLID" : "ARROW_LINE", last.getTime(), last.getHigh(), last.getTime(), last.getClose(), null));
	}

	/** Draws an arrow from the start point (time, price) to the end point. */
	public void addArrow(Point2D start, Point2D end, ChartArrow arrow) {
		// x is the time, cut to a whole long, and y is the price.
		addDrawing(new TwsChartAnnotation(arrow.isSolid() ? "ARROW_SOLID" : "ARROW_LINE", (long) start.getX(), start.getY(), (long) end.getX(), end.getY(), null));
	}

	/** Asks for a text and writes it above the last bar. */
	public void addTextAnnotation() {
		Bar last = lastBar();
		if (last == null)
			return;
		// The dialog returns null when cancelled. A blank text adds nothing.
		String text = JOptionPane.showInputDialog(this, Language.get("Add_text"));
		if (text != null && text.trim().length() > 0)
			addDrawing(new TwsChartAnnotation("TEXT", last.getTime(), last.getHigh(), last.getTime(), last.getHigh(), text.trim()));
	}

	/** Draws the Fibonacci retracement levels between the lowest and highest price of the visible bars. */
	public void addFibonacciLine() {
		HighLowDataSeries bars = model.getHighLowSeries();
		if (bars == null || bars.getItemCount() == 0)
			return;
		// If no bar falls in the visible range, low stays at MAX_VALUE and nothing is drawn.
		double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
		Range visible = getVisibleRange();
		for (Bar b : bars.getBars())
			if (b.getTime() >= visible.getLowerBound() && b.getTime() <= visible.getUpperBound()) {
				low = Math.min(low, b.getLow());
				high = Math.max(high, b.getHigh());
			}
		if (low == Double.MAX_VALUE)
			return;
		for (double f : new double[] { 0, 0.236, 0.382, 0.5, 0.618, 1 }) {
			// Example: low 100 and high 200 give 200 for 0, 161.8 for 0.382 labelled 38.2%, and
			// 100 for 1. Each level is its own undo entry, so undo removes them one at a time.
			double level = high - (high - low) * f;
			// The times are 0 because a LEVEL is drawn as a range marker, which uses only the
			// price.
			addDrawing(new TwsChartAnnotation("LEVEL", 0, level, 0, level, String.format("%.1f%%", f * 100)));
		}
	}

	/** Draws a trend line from the first to the last visible bar's close. */
	public void addTrendLine() {
		HighLowDataSeries bars = model.getHighLowSeries();
		Range visible = getVisibleRange();
		Bar first = null, last = null;
		for (Bar b : bars == null ? Collections.<Bar>emptyList() : bars.getBars())
			if (b.getTime() >= visible.getLowerBound() && b.getTime() <= visible.getUpperBound()) {
				if (first == null)
					first = b;
				last = b;
			}
		// first is null when no bar is visible; otherwise last has been set as well.
		if (first != null)
			addDrawing(new TwsChartAnnotation("LINE", first.getTime(), first.getClose(), last.getTime(), last.getClose(), null));
	}

	/** Draws a horizontal line at the last close. */
	public void addHorizontalLine() {
		Bar last = lastBar();
		if (last != null)
			addDrawing(new TwsChartAnnotation("HLINE", last.getTime(), last.getClose(), last.getTime(), last.getClose(), null));
	}

	/** Draws a vertical line at the last bar. */
	public void addVerticalLine() {
		Bar last = lastBar();
		if (last != null)
			addDrawing(new TwsChartAnnotation("VLINE", last.getTime(), last.getClose(), last.getTime(), last.getClose(), null));
	}

	public void removeAllText() {
		// drawingsOf builds a separate list, so removing drawings inside the loop does not disturb
		// the iteration. Each removal is its own undo entry.
		for (TwsChartAnnotation a : drawingsOf("TEXT"))
			removeDrawing(a, true);
	}

	/** Removes the newest marker (level, line or arrow). */
	public void removeMarker() {
		// The newest marker is the last one in the list drawingsOf returns.
		List<TwsChartAnnotation> markers = drawingsOf("HLINE", "VLINE", "LEVEL", "LINE", "ARROW_LINE", "ARROW_SOLID", "ALERT");
		if (!markers.isEmpty())
			removeDrawing(markers.get(markers.size() - 1), true);
	}

	public void removeAllMarkers() {
		for (TwsChartAnnotation a : drawingsOf("HLINE", "VLINE", "LEVEL", "LINE", "ARROW_LINE", "ARROW_SOLID", "ALERT"))
			removeDrawing(a, true);
	}

	public void clearAllAnnotations() {
		// getAll returns a copy, so the removals do not disturb the loop.
		for (TwsChartAnnotation a : drawings.getAll())
			removeDrawing(a, true);
	}

	// ---- trading and selection

	public void attachQuoteSource(Object source) {
		quoteSource = source;
	}

	public Object getQuoteSource() {
		return quoteSource;
	}

	public void setOrderHandler(OrderHandler handler) {
		orderHandler = handler;
	}

	private void placeOrder(char side) {
		// Without a handler the Buy and Sell buttons do nothing.
		if (orderHandler != null)
			orderHandler.placeOrder(side);
	}

	public boolean isTradingMode() {
		return tradingMode;
	}

	public void exitTradingMode() {
		tradingMode = false;
	}

	public ChartTooltipHandler getTooltipHandler() {
		return tooltipHandler;
	}

	public UpdateQueue getUpdateQueue() {
		return updateQueue;
	}

	/** The chart's contract as its selection; none without a contract. */
	public SelectionProvider getSelectionProvider() {
		final jclient.Record contract = settings().getPrimaryContract(jclient.ClientContext.getInstance());
		// An empty contract gives SelectionProvider.NONE instead of a provider.
		if (jclient.Record.isEmpty(contract))
			return SelectionProvider.NONE;
		return new SelectionProvider() {
			public pelbetec.selection.SelectionItem[] getItems() {
				return new pelbetec.selection.SelectionItem[] { new feature.group.GroupSelectionItem(contract, null, belvalio.WindowGroup.of(ChartraDataPanel.this),
						javax.swing.SwingUtilities.getWindowAncestor(ChartraDataPanel.this), this) };
			}

			public pelbetec.selection.Selection getSelection() {
				// The items are built anew on each call, from the contract captured when the
				// provider was made.
				return new pelbetec.selection.Selection(getItems(), null, getItems());
			}
		};
	}

	// ---- output

	/** Writes the chart as a PNG image of its present size. */
	public void saveImage(File file) throws IOException {
		// Sizes below 200 by 150, for example a view that is not laid out yet, are raised to those
		// minimums.
		ChartUtilities.saveChartAsPNG(file, chart, Math.max(200, view.getWidth()), Math.max(150, view.getHeight()));
	}

	public void print() {
		// JFreeChart's print job shows the page and print dialogs before printing.
		view.createChartPrintJob();
	}

	public void destroy() {
		// The listener is removed first so no further updates arrive. The volume dataset and the
		// axis are then released.
		model.removeListener(this);
		if (volumes != null)
			volumes.dispose();
		if (domainAxis != null)
			domainAxis.destroy();
	}


}
