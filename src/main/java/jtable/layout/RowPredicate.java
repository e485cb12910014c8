package jtable.layout;

import jclient.TableRow;

/**
 * Chooses the rows a table shows.
 */
public interface RowPredicate
{
  boolean accept(TableRow row);
}
