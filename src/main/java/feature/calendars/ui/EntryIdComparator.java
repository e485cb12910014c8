/*
 * Orders earnings estimates by ascending timestamp. compare casts both arguments and delegates, so
 * any other object type throws ClassCastException.
 */
package feature.calendars.ui;

import feature.calendars.content.data.EarningsEstimate;

import java.util.Comparator;

/**
 * <code>Comparator</code> implementation that compares 
 * <code>Entry</code>s by their timestamps.
 */
class EntryIdComparator implements Comparator {

  public int compareEntryIds( EarningsEstimate x1, EarningsEstimate x2 ) {
    // Long.compareTo gives the sign directly, with no subtraction of the two timestamps.
    return Long.valueOf( x1.getTimestamp() ).compareTo( x2.getTimestamp() );
  }

  public int compare( Object o1, Object o2 ) {
    return compareEntryIds( (EarningsEstimate) o1, (EarningsEstimate) o2 );
  }
}
