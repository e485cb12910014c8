package jcolumn.sort;

import jclient.TableRow;

/**
 * A column that compares two rows itself; asc is 1 or -1.
 */
public interface ValueComparer
{
  int compareValues(TableRow row1, TableRow row2, int asc);
}
