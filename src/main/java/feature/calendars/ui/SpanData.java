/*
 * Holds an int array with start and end bounds, read through static package accessors; the array
 * is stored by reference, so later changes to it show through getValues.
 */
package feature.calendars.ui;

class SpanData {
   private final int[] values;
   private final int start;
   private final int end;

   public SpanData(int[] values, int start, int end) {
      this.values = values;
      this.start = start;
      this.end = end;
   }

   static int[] getValues(SpanData span) {
      return span.values;
   }

   static int getEnd(SpanData span) {
      return span.end;
   }

   static int getStart(SpanData span) {
      return span.start;
   }
}
