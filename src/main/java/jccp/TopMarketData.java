package jccp;

import jclient.Record;

/**
 * A top-of-book update of a contract made on the program's side (the developer console): a last
 * price of a data type, with the volume and size limits of its ticks.
 */
public class TopMarketData
{
  private final Record record;
  private final double price;
  private final MarketDataType type;
  private TickValue volumeUpperLimit, volumeLowerLimit, sizeUpperLimit, sizeLowerLimit;

  public TopMarketData(Record record, double price, MarketDataType type)
  {
    this.record = record;
    this.price = price;
    this.type = type;
  }

  public Record getRecord() { return record; }

  public double getPrice() { return price; }

  public MarketDataType getType() { return type; }

  public void setVolumeUpperLimit(TickValue v) { volumeUpperLimit = v; }

  public void setVolumeLowerLimit(TickValue v) { volumeLowerLimit = v; }

  public void setSizeUpperLimit(TickValue v) { sizeUpperLimit = v; }

  public void setSizeLowerLimit(TickValue v) { sizeLowerLimit = v; }

  public String toString()
  {
    return record + " " + type + " " + price + " volume " + volumeLowerLimit + ".." + volumeUpperLimit + " size " + sizeLowerLimit + ".." + sizeUpperLimit;
  }
}
