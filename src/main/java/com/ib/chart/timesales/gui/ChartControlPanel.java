/*
 * Draws the trade prices of the window's rows as a line over the window's time range, with a grey
 * mark at the selected time. Model, range and controller come from the window's Parts at each
 * paint, so nothing is drawn until all three are entered and the controller is active. Opening or
 * closing changes the preferred height and rebuilds the window's layout.
 */
package com.ib.chart.timesales.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JPanel;

import cybezo.settings.TimeSalesConfig;

import com.ib.chart.timesales.TimeSalesRow;

/**
 * The chart of a time and sales window: the prices of the trades over the window's range, with a
 * mark at the selected time. It can be closed to a thin strip (a click on it opens or closes it).
 */
public class ChartControlPanel extends JPanel
{
  private final TimeSalesWindow window;
  private final TimeSalesConfig config;
  private boolean open = true;

  public ChartControlPanel(TimeSalesWindow window, TimeSalesConfig config)
  {
    this.window = window;
    this.config = config;
    setBackground(config.getColors().getBackground());
    setMinimumSize(new Dimension(100, 60));
    setPreferredSize(new Dimension(400, 150));
    addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(java.awt.event.MouseEvent e)
      {
        // Only a double click toggles.
        if (e.getClickCount() == 2)
          setOpen(!open);
      }
    });
  }

  public boolean isOpen() { return open; }

  public void setOpen(boolean open)
  {
    this.open = open;
    // Preferred height is 150 when open and 12 when closed.
    setPreferredSize(new Dimension(400, open ? 150 : 12));
    window.rebuildLayout(false);
  }

  /** The chart keeps nothing of its own: its range is the window's. */
  public void saveState()
  {
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    TimeSalesTableModel model = Parts.of(window).model;
    TimeSalesRange range = Parts.of(window).range;
    ChartController controller = Parts.of(window).controller;
    if (!open || model == null || range == null || controller == null || !controller.isActive())
      return;
    List<TimeSalesRow> rows = model.getAllRows();
    // The end is at least one past the start, so the divisions below never divide by zero; a start
    // and end of 1000 give 1000 to 1001.
    long from = range.getStart(), to = Math.max(range.getEnd(), from + 1);
    // Starting inverted, low stays above high when no trade lies in range; the mark is still drawn
    // before that return.
    double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
    for (TimeSalesRow r : rows)
      if (r.isTrade() && r.getTime() >= from && r.getTime() <= to) {
        low = Math.min(low, r.getPrice());
        high = Math.max(high, r.getPrice());
      }
    int w = getWidth(), h = getHeight();
    Graphics2D g2 = (Graphics2D) g;
    g2.setColor(Color.GRAY);
    // From 0, to 1000, selected 500 and width 201 give x = 500 * 200 / 1000 = 100.
    int mark = (int) ((range.getSelectedTime() - from) * (w - 1) / (double) (to - from));
    g2.drawLine(mark, 0, mark, h);
    if (low > high)
      return;
    // Equal prices give span 1, so every trade lands on the bottom line.
    double span = high > low ? high - low : 1;
    g2.setColor(config.getColors().getForeground());
    g2.setStroke(new BasicStroke(1.5f));
    int px = -1, py = -1;
    for (TimeSalesRow r : rows) {
      if (!r.isTrade() || r.getTime() < from || r.getTime() > to)
        continue;
      int x = (int) ((r.getTime() - from) * (w - 1) / (double) (to - from));
      // The lowest price maps to h - 4 and the highest to 4, leaving a four-pixel margin.
      int y = h - 4 - (int) ((r.getPrice() - low) * (h - 8) / span);
      if (px >= 0)
        g2.drawLine(px, py, x, y);
      px = x;
      py = y;
    }
  }
}
