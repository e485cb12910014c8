package feature.calendars.ui;

import feature.calendars.content.data.EarningsEstimate;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Utilities for lists of calendar entries.
 */
public class CalendarUtils {

  private static final Comparator entryComparator = new EntryIdComparator(); // compares Entries by Timestamp

  /**
   * Finds the last entry in a calendar or guidance <code>List</code>.
   * 
   * @param list the specified entry list
   * @return the last entry, or <code>null</code>
   */
  static EarningsEstimate lastEntry( List list ) {
    if ( list == null ) {
      return null;
    }
    if ( list.size() <= 0 ) {
      return null;
    } else {
      return (EarningsEstimate) list.get( list.size() - 1 );
    }
  }

  /**
   * Runs every {@link BinaryElementTags} analysis over the given entry list in
   * descending order, placing the results into a <code>HashMap</code>.
   * 
   * @param list the entry <code>List</code>
   * @return the map
   */
  static HashMap analyzeEntries( List list ) {
    HashMap analyzedData = new HashMap();
    // A null list yields an empty map, never null.
    if ( list == null ) {
      return analyzedData;
    }
    // parse in descending order
    for ( int i = list.size() - 1; i >= 0; i-- ) {
      BinaryElementTags[] tv = BinaryElementTags.values();
      EarningsEstimate entry = (EarningsEstimate) list.get( i );
      for ( int j = 0, lenj = tv.length; j < lenj; j++ ) {
        tv[ j ].doAnalysis( entry, analyzedData );
      }
    }
    return analyzedData;
  }

  /**
   * Sorts entries by timestamp. 
   * 
   * @param list A list of entries to be sorting. 
   */
  static void sortEntries( List list ) {
    if ( list == null ) {
      return;
    }
    // Ascending by timestamp. Collections.sort is stable, so entries with equal timestamps keep
    // their relative order.
    Collections.sort( list, entryComparator );
  }

  /** 
   * Tests if the data specified corresponds to a valid value; N/A data is 
   * expressed as <code>NaN</code> or <code>Double.MAX_VALUE</code>.
   */
  public static boolean isMissingValue( double data ) {
    return !Double.isNaN( data ) && data != Double.MAX_VALUE;
  }

  public static boolean hasValue( double data ) {
    return !Double.isNaN( data ) && data != Double.MAX_VALUE;
  }

}
