package veldaren;

import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Drawn over a component (a table's pane): a message in its middle while shouldShow() says so, on
 * the component's background unless the overlay is transparent.
 */
public abstract class OverlayPanel extends JComponent
{
  private final JComponent m_over;

  protected OverlayPanel(JComponent over)
  {
    m_over = over;
    setOpaque(false);
  }

  protected abstract String getMessage();

  protected abstract boolean shouldShow();

  protected abstract boolean isTransparent();

  /** The message shown now; null when none is. */
  public String getShownMessage() { return shouldShow() ? getMessage() : null; }

  protected void paintComponent(Graphics g)
  {
    if (!shouldShow())
      return;
    if (!isTransparent())
    {
      g.setColor(m_over.getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    String message = getMessage();
    FontMetrics fm = g.getFontMetrics();
    g.setColor(m_over.getForeground());
    g.drawString(message, (getWidth() - fm.stringWidth(message)) / 2, (getHeight() + fm.getAscent()) / 2);
  }
}
