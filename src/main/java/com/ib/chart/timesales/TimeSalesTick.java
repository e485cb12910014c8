/*
 * Holds one time-and-sales tick. Trade price, size, time, volume, exchange and flag are fixed at
 * construction, while the bid, ask and average-price pairs are set afterwards, each stored with
 * the value from the preceding tick. Every unset price starts at Double.MAX_VALUE, so a tick whose
 * setters are never called reads as having no quotes.
 */
package com.ib.chart.timesales;

public final class TimeSalesTick {

	private final long size;
	private final double price;
	private final long timestamp;
	private final int volume;
	private final String exchange;
	private final boolean flagged;

	/**
	 * Previous trade size and price, copied from the tick before; MAX_VALUE as the price means
	 * there was none.
	 */
	private int prevSize;
	private double prevPrice;

	/**
	 * Unset prices stay at MAX_VALUE, the same missing marker that AbstractTimeSales passes in.
	 */
	private double lastPrice = Double.MAX_VALUE;
	private double prevLastPrice = Double.MAX_VALUE;
	private double bidPrice = Double.MAX_VALUE;
	private int bidSize;
	private double prevBidPrice = Double.MAX_VALUE;
	private int prevBidSize;
	private double askPrice = Double.MAX_VALUE;
	private int askSize;
	private double prevAskPrice = Double.MAX_VALUE;
	private int prevAskSize;
	/**
	 * Only isSeen and setSeen touch this flag; it is independent of the price data.
	 */
	private boolean seen;

	public double getPrice() {
		return price;
	}

	public long getSize() {
		return size;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getVolume() {
		return volume;
	}

	public String getExchange() {
		return exchange;
	}

	public double getLastPrice() {
		return lastPrice;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public double getPrevPrice() {
		return prevPrice;
	}

	public int getPrevSize() {
		return prevSize;
	}

	public double getPrevLastPrice() {
		return prevLastPrice;
	}

	public double getAskPrice() {
		return askPrice;
	}

	public int getAskSize() {
		return askSize;
	}

	public double getBidPrice() {
		return bidPrice;
	}

	public int getBidSize() {
		return bidSize;
	}

	public double getPrevBidPrice() {
		return prevBidPrice;
	}

	public int getPrevBidSize() {
		return prevBidSize;
	}

	public double getPrevAskPrice() {
		return prevAskPrice;
	}

	public int getPrevAskSize() {
		return prevAskSize;
	}
	
	

	public boolean isSeen() {
		return seen;
	}

	public void setSeen(boolean seen) {
		this.seen = seen;
	}

	/**
	 * size is stored as a long, while prevSize stays an int.
	 */
	public TimeSalesTick(long timestamp, double price, long size, int prevSize, double prevPrice, int volume, String exchange,
			boolean flagged) {
		this.size = size;
		this.price = price;
		this.timestamp = timestamp;
		this.volume = volume;
		this.exchange = exchange;
		this.flagged = flagged;
		this.prevSize = prevSize;
		this.prevPrice = prevPrice;
	}

	/**
	 * Each setter stores a current value with the previous tick's value so both can be compared,
	 * e.g. bid 10.5 with prevBid 10.4.
	 */
	public void setBidInfo(double bidPrice, int bidSize, double prevBidPrice, int prevBidSize){
		this.bidPrice = bidPrice;
		this.bidSize = bidSize;
		this.prevBidPrice = prevBidPrice;
		this.prevBidSize = prevBidSize;
	}

	public void setAskInfo(double askPrice, int askSize, double prevAskPrice, int prevAskSize){
		this.askPrice = askPrice;
		this.askSize = askSize;
		this.prevAskPrice = prevAskPrice;
		this.prevAskSize = prevAskSize;
	}

	/**
	 * AbstractTimeSales fills lastPrice from the event's average price, which is separate from
	 * price, the trade price.
	 */
	public void setLastInfo(double lastPrice, double prevLastPrice){
		this.lastPrice = lastPrice;
		this.prevLastPrice = prevLastPrice;
	}

}
