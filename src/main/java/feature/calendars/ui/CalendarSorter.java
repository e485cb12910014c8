/*
 * BaseSorter for calendar tables; the no-argument constructor hands a null SortConfig to the base
 * class.
 */
package feature.calendars.ui;

import jcolumn.sort.BaseSorter;
import jcolumn.sort.SortConfig;

public class CalendarSorter extends BaseSorter {
   public CalendarSorter() {
      super(null);
   }

   public CalendarSorter(SortConfig config) {
      super(config);
   }
}
