/*
 * Implemented by table columns that draw tick dots, supplying the dot color, text color, shared
 * counter and which rows get a diamond.
 */
package qmor.tickdot;

import java.awt.Color;

import jtable.basic.TableContext;

import veldaren.ColorPair;

public abstract interface TickDotColumn
{
  public abstract void paintTickDot(ColorPair colorPair, TickDotRow row);

  public abstract Color getTickColor();

  public abstract TickCounter getTickCounter(TableContext context);

  public abstract boolean matchesRow(TickDotRow row);

  public abstract boolean isTickDotOn(TickDotRow row);
}
