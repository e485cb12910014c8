package solleza.xml;

/**
 * One row of a historical answer: its time (ms since 1970) and its values by field name (a bar's
 * open, high, low, close, volume; a trade's price, size, exchange; a quote's bid, ask and sizes).
 */
public class ResultRow
{
  private final long time;
  private final XmlRecord values;

  public ResultRow(long time, XmlRecord values)
  {
    this.time = time;
    this.values = values;
  }

  public long getTime() { return time; }

  public XmlRecord getValues() { return values; }

  public String toString() { return "ResultRow[" + time + " " + values.getValues() + "]"; }
}
