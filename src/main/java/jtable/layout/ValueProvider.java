package jtable.layout;

import jclient.TableRow;

/**
 * Gives a number of a row (for a computed column).
 */
public interface ValueProvider
{
  double valueOf(TableRow row);
}
