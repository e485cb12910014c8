package jclient;

import jcolumn.Layout;

/**
 * A row of a table as its columns read it: its contract, its order, its texts and its key.
 */
public interface Row
{
  Record getRecord();

  /** The order the row shows; null for rows without one. */
  Order getOrder();

  /** The row's text in the layout (the contract's description for a contract row). */
  String getText(Layout layout);

  /** The text of the row's cell in the layout (summary rows give their own). */
  String getCellText(Layout layout);

  /** The key of the row's contract; null without one. */
  Object getKey();
}
