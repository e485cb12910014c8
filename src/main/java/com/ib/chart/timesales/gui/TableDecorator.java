package com.ib.chart.timesales.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import cybezo.settings.TimeSalesConfig;

import com.ib.chart.timesales.TimeSalesRow;

/**
 * Colours the rows of a time and sales table: trades at or above the ask in the up colour, at or
 * below the bid in the down colour; quotes in the table's colours.
 */
public class TableDecorator
{
  private final JTable table;
  private final DefaultTableCellRenderer renderer;

  public TableDecorator(final JTable table, final TimeSalesConfig config)
  {
    this.table = table;
    this.renderer = new DefaultTableCellRenderer() {
      public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focused, int row, int column)
      {
        Component c = super.getTableCellRendererComponent(t, value, selected, focused, row, column);
        if (!selected && t.getModel() instanceof TimeSalesTableModel && row < t.getRowCount()) {
          TimeSalesRow r = ((TimeSalesTableModel) t.getModel()).getListedRows().get(row);
          Color color = t.getForeground();
          if (r.isTrade() && r.getAsk() != Double.MAX_VALUE && r.getPrice() >= r.getAsk())
            color = config.getColors().getUpColor();
          else if (r.isTrade() && r.getBid() != Double.MAX_VALUE && r.getPrice() <= r.getBid())
            color = config.getColors().getDownColor();
          c.setForeground(color);
        }
        return c;
      }
    };
    table.setDefaultRenderer(Object.class, renderer);
    if (table.getModel() instanceof TimeSalesTableModel)
      Parts.of(((TimeSalesTableModel) table.getModel()).getWindow()).table = table;
  }

  public void dispose()
  {
    table.setDefaultRenderer(Object.class, null);
  }
}
