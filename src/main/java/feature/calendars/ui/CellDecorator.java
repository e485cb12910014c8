package feature.calendars.ui;

import feature.calendars.content.CalendarSource;

import java.awt.Component;

import jtable.basic.IColumn;

/**
 * A row that renders its cells in a calendar table.
 */
public interface CellDecorator {

  /**
   * Called by CalendarTable2.decorateCell for each cell whose column resolves. The column passed
   * may still be null.
   */
  public void renderCell( CalendarTable2 table, IColumn column, Component component, boolean isSelected, boolean hasFocus );
}
