package veldaren.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JTable;

/**
 * A row of a table that says how it is shown: whether it sorts, edits and resizes, its height, and
 * what it does to its rendered cells and their font.
 */
public interface TableAware
{
  boolean isSortable();

  boolean isEditable();

  boolean isResizable();

  /** The height the row wants at the point of the table. */
  int getPreferredRowHeight(JTable table, Point point, int modelRow);

  /** The row's fixed height; 0 for the table's. */
  int getRowHeight();

  void beforeRender(Component component, int height);

  void afterRender(Component component, int height);

  void applyFont(Component component, Container container, Font font);
}
