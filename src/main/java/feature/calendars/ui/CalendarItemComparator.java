/*
 * Orders CalendarRow objects by date, passing each row's date and whether its date-time type
 * carries a time to DateComparison.compareDates.
 */
package feature.calendars.ui;

import java.util.Comparator;

import jcolumn.sort.DateComparison;

public class CalendarItemComparator implements Comparator {
   public int compareItems(CalendarRow o1, CalendarRow o2) {
      return DateComparison.compareDates(o1.getDate(), o1.getDateTimeType().hasTime(), o2.getDate(), o2.getDateTimeType().hasTime());
   }

   public int compare(Object object1, Object object2) {
      // Both arguments must be CalendarRow instances; anything else throws ClassCastException.
      return this.compareItems((CalendarRow)object1, (CalendarRow)object2);
   }
}
