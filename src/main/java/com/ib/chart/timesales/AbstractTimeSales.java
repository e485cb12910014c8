/*
 * Turns two kinds of market-data callbacks for one contract into TimeSalesTick objects and hands
 * them to a TimeSalesListener. Trade events arrive through onRealtimeData and top-of-book record
 * updates through onLs; each copies its values on the calling thread and queues a Runnable on the
 * Swing event thread, which calls appendTick. appendTick pairs each new value with the value from
 * the tick before it. configure must run before any tick is appended, because appendTick writes to
 * the sink that configure creates.
 */
package com.ib.chart.timesales;

import javax.swing.SwingUtilities;

import jclient.ClientConfig;
import jclient.LsCallback;
import jclient.RealtimeTick;
import jclient.RecObservable;
import jclient.Record;
import jclient.RecordHolder;
import jclient.RecordListener;

import belvalio.chart.TwsGraphSettings;

import jutils.ExtendedCalendar;
import jutils.StringUtils;

public abstract class AbstractTimeSales implements RecordListener, LsCallback {

	private final TimeSalesModel settingsOwner;
	/**
	 * May be null; configure then uses the text sink even in chart mode.
	 */
	private final solleza.HmdsClient settings;
	private final Record contract;

	/**
	 * Values from the previously appended tick. Double.MAX_VALUE marks a missing price and is also
	 * the start value, so the first tick sees no previous price.
	 */
	private double prevBid = Double.MAX_VALUE;
	private int prevBidSize;

	private double prevAsk = Double.MAX_VALUE;
	private int prevAskSize;

	private double prevLast = Double.MAX_VALUE;
	private int prevLastSize = 0;

	private double prevLastPrice = Double.MAX_VALUE;

	private TimeSalesListener tickSink;

	/**
	 * Set by the first trade event and never cleared; from then on onLs sends Integer.MAX_VALUE as
	 * volume instead of the record's volume.
	 */
	private boolean hasData = false;

	private com.ib.chart.timesales.gui.TimeSalesWindow frame;

	public Record getContract() {
		return contract;
	}

	public void setFrame(com.ib.chart.timesales.gui.TimeSalesWindow frame) {
		this.frame = frame;
	}

	public AbstractTimeSales(TimeSalesModel settingsOwner, Record contract, solleza.HmdsClient settings) {
		this.settingsOwner = settingsOwner;
		this.contract = contract;
		this.settings = settings;
	}

	
	/**
	 * Uses a ChartPainter when chart mode is on and settings is non-null, otherwise a TextPainter,
	 * both with the same startDate. start runs last so that subscriptions begin only after
	 * tickSink exists.
	 */
	public void configure(final TwsGraphSettings graphSettings, long startDate) {

		if (graphSettings.isChartMode() && settings != null) {
			tickSink = new ChartPainter(settings, settingsOwner, graphSettings, startDate, true);
		} else {
			tickSink = new TextPainter(settingsOwner, startDate);
		}

		start();
	}

	protected abstract void start();

	/**
	 * Clears only the window used in log messages; subclasses extend it to end their
	 * subscriptions.
	 */
	public void detach() {	
		frame = null;
	}
	
	public void reset() {
	
	}
		
	/**
	 * Trade values come from the event, while bid and ask are read from the record holder now. A
	 * frozen holder or an invalid side gives a price of MAX_VALUE and a size of 0. Volume is
	 * scaled by the size multiplier, e.g. 3 with multiplier 100 gives 300.
	 */
	public void onRealtimeData(final RealtimeTick event) {
		logRealtime(frame, event);
		hasData = true;
		final double last = event.getPrice();
		final int lastSize = event.getSize();
		final String exchange = event.getExchange();
		final double lastPrice = event.getAvgPrice();
		final boolean flagged = event.isFlagged();
		final int volume = event.getVolume() * getContract().getSizeMultiplier();
		final long timestamp = getTimestamp(event);

		final RecordHolder rh = getContract().getRecordHolder();
		final boolean live = !rh.isFrozen();

		final boolean hasBid = live && rh.isBidValid();
		final double bid = hasBid ? rh.getBid() : Double.MAX_VALUE;
		final int bidSize = hasBid ? rh.getBidSize() : 0;

		final boolean hasAsk = live && rh.isAskValid();
		final double ask = hasAsk ? rh.getAsk() : Double.MAX_VALUE;
		final int askSize = hasAsk ? rh.getAskSize() : 0;

		SwingUtilities.invokeLater(new TopUpdateTask(this, timestamp, bid, bidSize, ask, askSize, last, lastSize, volume, exchange, lastPrice, flagged));
	}
	
	/**
	 * NaN prices become MAX_VALUE so they read as missing, like other absent values. The sink must
	 * get the tick before the prev fields are overwritten, or the tick would be compared against
	 * itself. The last parameter becomes the tick's flagged value.
	 */
	void appendTick(long timestamp, double bid, int bidSize, double ask, int askSize, double last, int lastSize, int volume, String exchange, double lastPrice,boolean isRealtime) {
		if (Double.isNaN(last)){
			last = Double.MAX_VALUE;
		}
		if (Double.isNaN(lastPrice)){
			lastPrice = Double.MAX_VALUE;
		}

		final TimeSalesTick tick = new TimeSalesTick(timestamp, last, lastSize, prevLastSize, prevLast, volume, exchange, isRealtime);
		

		tick.setBidInfo(bid, bidSize, prevBid, prevBidSize);
		tick.setAskInfo(ask, askSize, prevAsk, prevAskSize);
		tick.setLastInfo(lastPrice, prevLastPrice);


		tickSink.onTick(tick);

		prevLastSize = lastSize;
		prevLast = last;

		prevBid = bid;
		prevBidSize = bidSize;

		prevAsk = ask;
		prevAskSize = askSize;

		prevLastPrice = lastPrice;

	}

	/**
	 * Ignores holders whose conid differs, then reads the contract's own holder and lets
	 * isAccepted decide whether this update yields a tick.
	 */
	public void onLs(RecObservable sub)  {
		RecordHolder r = (RecordHolder) sub;
		if(r.getRecord().getConid() != contract.getConid()){
			return;
		}

		logTop(frame, contract);

		final RecordHolder rh = contract.getRecordHolder();
		if(!isAccepted(rh)){
			return;
		}

		// With generic ticks the trade price and its change come from the trade tick, otherwise
		// from the last fields.
		final boolean accepted = getTickHelper().usesGenericTicks(contract);

		// A trade counts as new when price, size or volume changed, e.g. a volume-only change with
		// a valid price still reports the last price.
		final boolean lastChanged = (accepted ? rh.getTradeTick().isChanged() : rh.isLastChanged()) || rh.isLastSizeChanged() || rh.isVolumeChanged();
		final boolean hasLast = accepted ? rh.getTradeTick().isValid() && lastChanged : rh.isLastValid() && lastChanged;

		double last = accepted ? (hasLast ? rh.getTradeTick().getPrice() : Double.MAX_VALUE) : (hasLast ? rh.getLast() : Double.MAX_VALUE);
		// -1 for a frozen holder, the last size for a new trade, else 0.
		int lastSize = rh.isFrozen() ? -1 : hasLast ? rh.getLastSize() :  0;

		final boolean live = !rh.isFrozen();
		// A side is sent only if its price or size changed in this update; an unchanged side goes
		// out as MAX_VALUE with size 0.
		boolean isBidPresent = rh.isBidChanged() || rh.isBidSizeChanged();
		boolean isAskPresent = rh.isAskChanged() || rh.isAskSizeChanged();

		double bid = live && rh.isBidValid() && isBidPresent ? rh.getBid() : Double.MAX_VALUE;
		int bidSize = live && isBidPresent ? rh.getBidSize() : 0;

		double ask = live && rh.isAskValid() && isAskPresent ? rh.getAsk() : Double.MAX_VALUE;
		int askSize = live && isAskPresent ? rh.getAskSize() : 0;

		// Record updates carry no time, so the local clock stamps them.
		final long timestamp = ExtendedCalendar.now();

		final int volume = hasData ? Integer.MAX_VALUE : rh.getVolume() * contract.getSizeMultiplier();
		SwingUtilities.invokeLater(new RealtimeUpdateTask(this, timestamp, bid, bidSize, ask, askSize, last, lastSize, volume));
	}

	abstract boolean isAccepted(RecordHolder r);

	private static final torlerel.TorleRelHelper getTickHelper() {
		return getClient().getServices().getTorleRelHelper();
	}

	/**
	 * The message is built only when debug logging is on, so its many getter calls are skipped
	 * otherwise.
	 */
	private static final void logTop(com.ib.chart.timesales.gui.TimeSalesWindow frame, Record contract) {
		if (getClient().isDebugEnabled()) {
			StringUtils.debug("Receiving TOP response for T&S frame=" + (frame == null ? "null" : frame.getName()) + ",ec=" + contract.getExchangeCode() + ",conid=" + contract.getConid() + ",ask=" + contract.getRecordHolder().getAsk() + ",askSize=" + contract.getRecordHolder().getAskSize() + ",bid=" + contract.getRecordHolder().getBid() + ",bidSize=" + contract.getRecordHolder().getBidSize() + ",last=" + contract.getRecordHolder().getLast() + ",lastSize=" + contract.getRecordHolder().getLastSize() + ",volume=" + contract.getRecordHolder().getVolume()
					+ "]");
		}
	}

	private static long getTimestamp(RealtimeTick event) {
		return event.getTime();
	}

	private static final void logRealtime(com.ib.chart.timesales.gui.TimeSalesWindow frame, RealtimeTick event) {
		if (getClient().isDebugEnabled()) {
			StringUtils.debug("Receiving RT response for T&S frame=" + (frame == null ? "null[" : frame.getName() + "[ec=" + frame.getContract().getExchangeCode() + ",conid=" + frame.getContract().getConid() + ",") + "data=" + event + "]");
		}
	}


	protected void subscribeTop() {
		contract.getRecordHolder().addListener((RecordListener)this);
	}
	protected void unsubscribeTop() {
		contract.getRecordHolder().removeListener(this);
	}

	/**
	 * unsubscribe in cancelData undoes this subscription.
	 */
	protected void requestData() {
		contract.subscribe(this, 6);
	}

	protected void cancelData() {
		contract.unsubscribe(this);
	}

	private static final ClientConfig getClient() {
		return ClientConfig.getInstance();
	}

}
