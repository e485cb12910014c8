/*
 * Row contract for tick dots: whether one exists, its up or down direction, and its bounds for hit
 * tests.
 */
package qmor.tickdot;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jtable.basic.TableContext;

public abstract interface TickDotRow
{
  public abstract boolean hasTickDot();

  public abstract boolean isUpTick();

  public abstract boolean isDownTick();

  public abstract Rectangle getTickDotBounds(TableContext context, MouseEvent event, TickDotColumn column);
}
