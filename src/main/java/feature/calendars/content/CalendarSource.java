/*
 * Accessors for one calendar entry's data: earnings records, call data, sponsors, summary, text,
 * guidance, event, items, times and period info, plus an enabled flag, a code and an id. onRecord
 * is the single input: ResponseDispatcher calls it with each record whose id the source was
 * waiting on. EMPTY is a shared instance that returns null or false for everything.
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

public abstract interface CalendarSource
{
  public static final CalendarSource EMPTY = new EmptyCalendarSource();
  
  public abstract EarningsRecordList getEarningsRecords();
  
  public abstract CallData getCallData();
  
  public abstract Sponsor getPrimarySponsor();
  
  public abstract Sponsor getSecondarySponsor();
  
  public abstract EventSummary getSummary();
  
  public abstract String getTitle();
  
  public abstract String getDescription();
  
  public abstract String getNote();
  
  public abstract GuidanceList getGuidance();
  
  public abstract EconomicEvent getEvent();
  
  public abstract List getItems();
  
  public abstract EventTimes getEventTimes();
  
  public abstract PeriodInfo getPeriodInfo();
  
  public abstract void onRecord(Record paramRecord);
  
  public abstract boolean isEnabled();
  
  public abstract String getCode();

  public abstract String getId();
}
