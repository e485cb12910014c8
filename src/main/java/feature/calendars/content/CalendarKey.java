/*
 * Value with final fields that names one calendar query: contract id, region, type and period. It
 * defines no equals or hashCode, so RequestCache keys its map by a string built from the id and
 * the period date instead.
 */
package feature.calendars.content;

import java.util.TimeZone;

public class CalendarKey
{
  private final int conid;
  private final CalendarRegion region;
  private final CalendarType type;
  private final CalendarPeriod period;
  private final TimeZone timeZone;
  
  public int getConid()
  {
    return this.conid;
  }
  
  public CalendarRegion getRegion()
  {
    return this.region;
  }
  
  public CalendarType getType()
  {
    return this.type;
  }
  
  public CalendarPeriod getPeriod()
  {
    return this.period;
  }
  
  public TimeZone getTimeZone()
  {
    return this.timeZone;
  }
  
  public CalendarKey(int conid, CalendarRegion region, CalendarType type, CalendarPeriod period)
  {
    // The JVM default zone is captured when the key is built, so later changes to the default do
    // not affect it.
    this.timeZone = TimeZone.getDefault();
    
    this.conid = conid;
    this.region = region;
    this.type = type;
    this.period = period;
  }
  
  @Override
  public String toString()
  {
    return "conid=" + this.conid + " region=" + this.region + 
      " type=" + this.type + " period=" + this.period;
  }
}
