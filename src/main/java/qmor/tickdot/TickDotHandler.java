/*
 * Supports table cells whose row and column implement the tick-dot interfaces, when the client's
 * UI settings enable tick dots. decorateComponent sets a PriceTextRenderer's dot shape, color,
 * location and counter. isTickDotHit tests whether a mouse event lands on the dot, so
 * getTooltipText can return an up- or down-tick label. The last renderer decorated is kept for
 * resetTickDot, and setHitBounds must run before any hit can succeed.
 */
package qmor.tickdot;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jclient.ClientConfig;

import jcolumn.PriceTextRenderer;

import jtable.basic.ColumnCellHandler;
import jtable.basic.IColumn;
import jtable.basic.TableContext;

import veldaren.ColorPair;

import jutils.MouseEventHub;
import jutils.MouseEventInfo;
import jutils.ResizePacerTask;

import trader.common.tag.HeaderTags;

public class TickDotHandler
  implements ColumnCellHandler
{

  /**
   * Last renderer configured by decorateComponent; while null, resetTickDot does nothing.
   */
  private PriceTextRenderer priceRenderer;

  /**
   * Hit area relative to the dot's position, reused for every event.
   */
  private Rectangle bounds;

  private final TickDotLocation location;

  public TickDotHandler(TickDotLocation location)
  {
    this.location = location;
  }

  public void resetTickDot()
  {
    if (this.priceRenderer == null) {
      return;
    }
    this.priceRenderer.cancelTickDot();
  }

  public void setHitBounds(Rectangle bounds)
  {
    this.bounds = bounds;
  }

  public boolean isTickDotHit(TableContext context, MouseEvent event, Object value, IColumn column)
  {
    try {
      if (this.bounds == null) {
        return false;
      }

      if (!isTickDotColumn(value, column)) {
        return false;
      }
      if (!getSession().settings().uiSettings().showTickDots()) {
        return false;
      }
      TickDotRow row = (TickDotRow) value;
      TickDotColumn tickColumn = (TickDotColumn) column;

      // Cloned so the translation below leaves the stored bounds unchanged for later events.
      Rectangle hitRect = (Rectangle) this.bounds.clone();

      Point point = event.getPoint();

      Rectangle dotBounds = row.getTickDotBounds(context, event, tickColumn);
      if (dotBounds == null) {
        return false;
      }
      // For example, bounds (0,0,6,6) with the dot at (40,3) give a hit area (40,3,6,6).
      hitRect.translate(dotBounds.x, dotBounds.y);

      ColorPair colorPair = PriceTextRenderer.getColorPairInstance();
      tickColumn.paintTickDot(colorPair, row);
      // A hit also needs the column's paint to leave a non-null foreground.
      return (hitRect.contains(point)) && (colorPair.getForeground() != null);
    }
    catch (Exception e) {
    }
    return false;
  }

  public String getTooltipText(TableContext context, Object value, MouseEvent event, IColumn column) {
    if (!isTickDotHit(context, event, value, column)) {
      return null;
    }
    TickDotRow row = (TickDotRow) value;
    // The event goes to the shared hub only when the pointer is on a dot.
    MouseEventHub.INSTANCE.publish(new MouseEventInfo(event, false));

    if (row.isUpTick()) {
      return HeaderTags.UP_TICK.getText();
    }

    return HeaderTags.DOWN_TICK.getText();
  }

  public void decorateComponent(TableContext context, Object value, Component component, IColumn column) {
    if (!isTickDotColumn(value, column)) {
      return;
    }
    if (!getSession().settings().uiSettings().showTickDots()) {
      return;
    }
    if (!(component instanceof PriceTextRenderer)) {
      return;
    }
    TickDotRow row = (TickDotRow) value;
    TickDotColumn tickColumn = (TickDotColumn) column;

    PriceTextRenderer renderer = (PriceTextRenderer) component;
    this.priceRenderer = renderer;

    ColorPair colorPair = PriceTextRenderer.getColorPairInstance();

    if (row.hasTickDot())
    {
      // Up ticks on a matching row, or down ticks whose dot is on, get a diamond in the fixed up
      // or down color; every other row gets an orb colored by the column.
      if (((row.isUpTick()) && (tickColumn.matchesRow(row))) || (
      (row.isDownTick()) && (tickColumn.isTickDotOn(row)))) {
        renderer.tickDotShape(TickDotShape.DIAMOND);
        if (row.isUpTick()) {
          colorPair.setForeground(ResizePacerTask.UP_TICK_COLOR);
        }
        else {
          colorPair.setForeground(ResizePacerTask.DOWN_TICK_COLOR);
        }
      }
      else {
        renderer.tickDotShape(TickDotShape.ORB);
        tickColumn.paintTickDot(colorPair, row);
      }
    }
    else {
      renderer.tickDotShape(TickDotShape.ORB);
      tickColumn.paintTickDot(colorPair, row);
    }
    // The foreground chosen above may be null, in which case the renderer receives no dot color.
    renderer.setTickDotState(colorPair.getForeground(), getLocation(), tickColumn.getTickCounter(context));
    renderer.columnRenderer(this);

    // The text color comes from the column, apart from the dot color.
    component.setForeground(tickColumn.getTickColor());
  }

  private boolean isTickDotColumn(Object value, IColumn column) {
    return ((value instanceof TickDotRow)) &&
    (
    (column instanceof TickDotColumn));
  }

  protected TickDotLocation getLocation() {
    return this.location;
  }

  protected static ClientConfig getSession() {
    return ClientConfig.instance();
  }

}
