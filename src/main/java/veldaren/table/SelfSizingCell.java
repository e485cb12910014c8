package veldaren.table;

import java.awt.Component;

/**
 * A row that sizes the cell it spans itself: when isSelfSizing, the table fills the renderer with
 * fillRenderer and measures it.
 */
public interface SelfSizingCell
{
  boolean isSelfSizing();

  void fillRenderer(Component renderer, int width);
}
