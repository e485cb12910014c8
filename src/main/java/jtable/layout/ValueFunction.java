package jtable.layout;

import jclient.RowRecord;

/**
 * Gives a number of a row's record.
 */
public interface ValueFunction
{
  double getValue(RowRecord record);
}
