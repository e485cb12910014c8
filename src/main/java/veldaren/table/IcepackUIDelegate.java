package veldaren.table;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Table delegate that can draw a flat table: no grid and no space between the cells.
 */
public class IcepackUIDelegate extends BasicTableUI
{
  private boolean m_flat;

  public void setFlat(boolean flat)
  {
    m_flat = flat;
    if (table != null)
      applyFlat();
  }

  public boolean isFlat() { return m_flat; }

  private void applyFlat()
  {
    table.setShowGrid(!m_flat);
    table.setIntercellSpacing(m_flat ? new Dimension(0, 0) : new Dimension(1, 1));
  }

  @Override
  public void installUI(JComponent c)
  {
    super.installUI(c);
    applyFlat();
  }
}
