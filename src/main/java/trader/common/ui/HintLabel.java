package trader.common.ui;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * A grey label that gives a hint beside a field (e.g. its currency), a given number of columns
 * wide.
 */
@SuppressWarnings("serial")
public class HintLabel extends JLabel
{
  private final int m_columns;

  public HintLabel(int columns)
  {
    m_columns = columns;
    setForeground(Color.GRAY);
  }

  public java.awt.Dimension getPreferredSize()
  {
    java.awt.Dimension d = super.getPreferredSize();
    d.width = Math.max(d.width, getFontMetrics(getFont()).charWidth('m') * m_columns);
    return d;
  }
}
