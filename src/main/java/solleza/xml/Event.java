package solleza.xml;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A result of a query as a dated event: the row and its start time.
 */
public class Event
{
  private final ResultRow row;

  public Event(ResultRow row)
  {
    this.row = row;
  }

  public ResultRow getRow() { return row; }

  /** The start, ms since 1970. */
  public long getStartTime() { return row.getTime(); }

  /** The local day of the start, yyyyMMdd. */
  public String getDate() { return new SimpleDateFormat("yyyyMMdd").format(new Date(row.getTime())); }

  public String toString() { return getDate() + " " + row; }
}
