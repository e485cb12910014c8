package jtable.layout;

import jclient.LayoutRow;

/**
 * Gives the width of a layout row.
 */
public interface WidthProvider
{
  double getWidth(LayoutRow row);
}
