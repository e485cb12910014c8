/*
 * Wraps one calendar source entry and the table that displays it, and exposes the entry's fields
 * through getters that each read straight from the entry. renderCell applies the view colors to
 * the component and then lets the column configure it. The no-argument constructor builds a row
 * around CalendarSource.EMPTY with no table, and hasEntry tells such rows apart by identity.
 */
package feature.calendars.ui;

import feature.calendars.content.CalendarSource;
import feature.calendars.content.data.CallData;
import feature.calendars.content.data.DateTimeType;
import feature.calendars.content.data.EarningsRecordList;
import feature.calendars.content.data.EconomicEvent;
import feature.calendars.content.data.EventTimes;
import feature.calendars.content.data.GuidanceList;
import feature.calendars.content.data.NotesInfo;
import feature.calendars.ui.SpanData;
import feature.calendars.content.data.Sponsor;
import feature.calendars.content.data.StatusInfo;

import java.awt.Component;
import java.util.Date;
import java.util.List;

import jclient.Record;

import jtable.basic.IColumn;
import jtable.jtsrow.TableRow;

/**
 * A table row that wraps a calendar entry for display in a calendar table.
 */
public class CalendarRow extends TableRow implements CellDecorator {

  /**
   * Shared row built on the EMPTY source with a null table, so getTable returns null for it.
   */
  public static final CalendarRow EMPTY_ROW = new CalendarRow();
  // leftover flag that callers test; stays false
  public static boolean altMode;
  private final CalendarSource entry;
  private final CalendarTable2 calendarTable;

  public int getMaxHeight() {
    return Integer.MAX_VALUE;
  }

  public int getMaxWidth() {
    return Integer.MAX_VALUE;
  }

  public int getMinHeight() {
    return 0;
  }

  public boolean hasEntry() {
    // Identity check: only rows holding the shared EMPTY instance count as having no entry.
    return this.entry != CalendarSource.EMPTY;
  }

  public CalendarTable2 getTable() {
    return calendarTable;
  }

  public String getText() {
    return null;
  }

  public CalendarRow(){
    this.entry = CalendarSource.EMPTY;
    this.calendarTable = null;
  }

  public CalendarRow( CalendarSource entry, CalendarTable2 table ) {
    this.entry = entry;
    this.calendarTable = table;
  }

  public void renderCell( CalendarTable2 table, IColumn column, Component component, boolean isSelected, boolean hasFocus ) {
    // Colors are applied before the null check, so a row styles the component even when no column
    // is given.
    styleComponent( component );
    if ( column == null ) {
      return;
    }
    column.configureRenderer( table, this, component, isSelected, hasFocus );
  }

  protected void styleComponent( Component component ) {
    CalendarStyles.applyViewColors( component );
  }

  public Date getDate() {
    // Null when the entry has no call data; otherwise the call data's timestamp.
    return getEntryData() == null ? null : getEntryData().getData().getTimeStamp();
  }

  public DateTimeType getDateTimeType() {
    // Falls back to TAS when the entry has no call data.
    return getEntryData() == null ? DateTimeType.TAS : getEntryData().getData().getDateTimeType();
  }

  public void setEntry( CalendarSource entry ) {
  }

  public EarningsRecordList getPeriodData() {
    return entry.getEarningsRecords();
  }

  public CallData getEntryData() {
    return entry.getCallData();
  }

  public Sponsor getHeaderData() {
    return entry.getPrimarySponsor();
  }

  public Sponsor getFooterData() {
    return entry.getSecondarySponsor();
  }

  public EventTimes getRegionData() {
    return entry.getEventTimes();
  }

  public String getTitle() {
    return entry.getTitle();
  }

  public String getSubtitle() {
    return entry.getCode();
  }

  public String getLabel() {
    return entry.getId();
  }

  public GuidanceList getDescriptor() {
    return entry.getGuidance();
  }

  public EconomicEvent getEvent() {
    return entry.getEvent();
  }

  public List getItems() {
    return entry.getItems();
  }

  public StatusInfo getStatus() {
    // Reads the same call data as getEntryData, typed as StatusInfo.
    return entry.getCallData();
  }

  public NotesInfo getNotes() {
    return entry.getSummary();
  }

  public void setPrinter( Record printer ) {
  }

  public boolean isEmpty() {
    return false;
  }

  public String getKey() {
    // Keyed by the title, the value getTitle returns, while getLabel returns the id.
    return entry.getTitle();
  }
}
