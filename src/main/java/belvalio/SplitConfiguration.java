package belvalio;

import jxmlable.DontObfuscate;

import veldaren.SplitPane;

/**
 * The saved divider position of a split pane; -1 while none is known.
 */
public class SplitConfiguration implements DontObfuscate
{
  private int m_dividerLocation = -1;

  public void setDividerLocation(int location) { m_dividerLocation = location; }

  /** Moves the pane's divider to the saved position, if there is one. */
  public void applyTo(SplitPane pane)
  {
    if (m_dividerLocation >= 0)
      pane.setDividerLocation(m_dividerLocation);
  }

  /** Takes the pane's current divider position. */
  public void readFrom(SplitPane pane)
  {
    m_dividerLocation = pane.getDividerLocation();
  }
}
