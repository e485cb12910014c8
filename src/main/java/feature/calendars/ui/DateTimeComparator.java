package feature.calendars.ui;

import feature.calendars.content.data.DateTimeType;

import java.util.Comparator;
import java.util.Date;

/**
 * Comparator implementation that compares two rows with data time information, 
 * regarding the times are effective. 
 */
public class DateTimeComparator implements Comparator {

  /**
   * Orders rows by date, letting the comparison know whether each side carries a time. Every row
   * that is not a DateColumn is cast to EntryRow.
   */
  protected DateTimeComparator() {
  }

  /**
   * Compares CalendarRows by comparing entry date times of them. 
   * 
   * @param x1 first row
   * @param x2 second row
   * @return An integer to indicate their sorting order
   */
  public int compareDateTimes( CalendarRow x1, CalendarRow x2 ) {
    Date d1;
    DateTimeType t1;
    if ( x1 instanceof DateColumn ) {
      d1 = ( (DateColumn) x1 ).getDate();
      t1 = ( (DateColumn) x1 ).getDateType();
    } else {
      d1 = ( (EntryRow) x1 ).getEntryDate();
      t1 = ( (EntryRow) x1 ).getEntryDateType();
    }
    Date d2;
    DateTimeType t2;
    if ( x2 instanceof DateColumn ) {
      d2 = ( (DateColumn) x2 ).getDate();
      t2 = ( (DateColumn) x2 ).getDateType();
    } else {
      d2 = ( (EntryRow) x2 ).getEntryDate();
      t2 = ( (EntryRow) x2 ).getEntryDateType();
    }
    // The hasTime flags let a date-only value compare correctly against one that has a time.
    return jcolumn.sort.DateSortHelper.compareDates( d1, t1.hasTime(), d2, t2.hasTime() );
  }

  /**
   * Compares two object by invoking a specific method that casts given two objects to the 
   * appropriate type for a sake of compile time checking. 
   */
  public int compare( Object o1, Object o2 ) {
    return compareDateTimes( (CalendarRow) o1, (CalendarRow) o2 );
  }
}
