package feature.calendars.ui;

import feature.calendars.content.data.GuidanceItem;

import java.util.Comparator;

/**
 * Orders GuidanceItem rows by label. Any other element type throws ClassCastException.
 */
class DataRowComparator implements Comparator {

  /**
   * Compares two data rows using their labels. 
   * 
   * @param x1 first data row
   * @param x2 second data row
   * @return An integer to indicate an sorting order, by comparing data row's labels. 
   */
  public int compareRows( GuidanceItem x1, GuidanceItem x2 ) {
    return CalendarSortUtils.compareLabelsForSort( ( x1 ).getLabel(), ( x2 ).getLabel() );
  }

  /**
   * Overrides comparison method of Comparator. 
   */
  public int compare( Object o1, Object o2 ) {
    return compareRows( ( (GuidanceItem) o1 ), ( (GuidanceItem) o2 ) );
  }
}
