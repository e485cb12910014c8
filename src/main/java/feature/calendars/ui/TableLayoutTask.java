/*
 * Runnable that calls layoutToFit on the given CalendarTable each time it runs.
 */
package feature.calendars.ui;

class TableLayoutTask implements Runnable {
   final CalendarTable table;

   TableLayoutTask(CalendarTable table) {
      this.table = table;
   }

   public void run() {
      this.table.layoutToFit();
   }
}
