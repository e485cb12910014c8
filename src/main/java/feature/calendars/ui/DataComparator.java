/*
 * Orders Measure objects by their qualifier lists through CalendarFormatter.compareLabelsForSort;
 * compare casts both arguments to Measure.
 */
package feature.calendars.ui;

import feature.calendars.content.data.Measure;

import java.util.Comparator;

class DataComparator implements Comparator {
   public int compareValues(Measure o1, Measure o2) {
      return CalendarFormatter.compareLabelsForSort(o1.getQualifierList(), o2.getQualifierList());
   }

   public int compare(Object object1, Object object2) {
      return this.compareValues((Measure)object1, (Measure)object2);
   }
}
