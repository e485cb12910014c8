package jclient;

import java.awt.Point;

/**
 * The menu a table shows on a right click where no contract is.
 */
public interface CustomMenu
{
  void show(CustomTable table, Point location);
}
