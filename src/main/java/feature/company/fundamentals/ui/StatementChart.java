/*
 * Draws a title, then one bar per value scaled to the largest absolute value, with the period's
 * name under each bar. setSeries copies its inputs and repaints.
 */
package feature.company.fundamentals.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * A bar chart of one line of a statement over its periods.
 */
public class StatementChart extends JComponent
{
  private String m_title = "";
  private List<String> m_periods = new ArrayList<String>();
  private double[] m_values = new double[0];

  public StatementChart()
  {
    setPreferredSize(new Dimension(320, 160));
    setForeground(new Color(60, 120, 200));
  }

  /** Shows the values (NaN where a period has none) under the title. */
  public void setSeries(String title, List<String> periods, double[] values)
  {
    m_title = title == null ? "" : title;
    m_periods = new ArrayList<String>(periods);
    // The copy keeps the caller's later changes out of the chart; getValues hands out a copy too.
    m_values = values.clone();
    repaint();
  }

  public String getTitle() { return m_title; }

  public double[] getValues() { return m_values.clone(); }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    FontMetrics fm = g.getFontMetrics();
    // One text line plus 4 pixels is kept free at the top for the title and at the bottom for the
    // period labels.
    int top = fm.getHeight() + 4, bottom = getHeight() - fm.getHeight() - 4;
    g.setColor(getForeground());
    g.drawString(m_title, 4, fm.getAscent() + 2);
    double max = 0;
    for (double v : m_values)
      if (!Double.isNaN(v))
        max = Math.max(max, Math.abs(v));
    // Only the title is drawn when there are no values, when all of them are zero or NaN, or when
    // the component is too short.
    if (m_values.length == 0 || max == 0 || bottom <= top)
      return;
    // Each value gets an equal slot, and its bar is half the slot wide, starting a quarter in:
    // width 320 with 4 values gives 80-pixel slots and 40-pixel bars at x 20, 100, 180, 260.
    int slot = getWidth() / m_values.length;
    for (int i = 0; i < m_values.length; i++) {
      int x = i * slot + slot / 4;
      if (!Double.isNaN(m_values[i])) {
        // Negative values are drawn upward like positive ones; with max 200, a value of -50 and
        // 100 pixels between top and bottom, the bar is 25 pixels high.
        int h = (int)Math.round((bottom - top) * Math.abs(m_values[i]) / max);
        g.fillRect(x, bottom - h, slot / 2, h);
      }
      // A label is drawn for NaN periods too, so m_periods must be at least as long as m_values.
      g.drawString(m_periods.get(i), x, bottom + fm.getAscent() + 2);
    }
  }
}
