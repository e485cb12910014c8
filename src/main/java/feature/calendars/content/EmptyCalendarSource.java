/*
 * Null object behind CalendarSource.EMPTY. Every accessor returns null, isEnabled returns false
 * and onRecord ignores its record, so callers must check each value for null before using it.
 */
package feature.calendars.content;

import feature.calendars.content.data.CallData;
import feature.calendars.content.data.EarningsRecordList;
import feature.calendars.content.data.EconomicEvent;
import feature.calendars.content.data.EventSummary;
import feature.calendars.content.data.EventTimes;
import feature.calendars.content.data.GuidanceList;
import feature.calendars.content.data.PeriodInfo;
import feature.calendars.content.data.Sponsor;

import java.util.List;

import jclient.Record;

class EmptyCalendarSource
  implements CalendarSource
{
  public EarningsRecordList getEarningsRecords()
  {
    return null;
  }
  
  public CallData getCallData()
  {
    return null;
  }
  
  public Sponsor getPrimarySponsor()
  {
    return null;
  }
  
  public Sponsor getSecondarySponsor()
  {
    return null;
  }
  
  public EventSummary getSummary()
  {
    return null;
  }
  
  public String getTitle()
  {
    return null;
  }
  
  public String getDescription()
  {
    return null;
  }
  
  public String getNote()
  {
    return null;
  }
  
  public GuidanceList getGuidance()
  {
    return null;
  }
  
  public EconomicEvent getEvent()
  {
    return null;
  }
  
  /**
   * Callers get null here, not an empty list, so iterate only after a null check.
   */
  public List getItems()
  {
    return null;
  }
  
  public EventTimes getEventTimes()
  {
    return null;
  }
  
  public PeriodInfo getPeriodInfo()
  {
    return null;
  }
  
  /**
   * Records dispatched to the empty source are discarded.
   */
  public void onRecord(Record record) {}
  
  public boolean isEnabled()
  {
    // Reports the empty source as disabled.
    return false;
  }
  
  public String getCode()
  {
    return null;
  }

  public String getId()
  {
    return null;
  }
}
