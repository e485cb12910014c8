package jcolumn;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label that can show, in place of its text, a run of pieces: each a text, optionally followed by
 * an icon, with a tooltip of its own.
 */
public class RichTextLabel extends JLabel
{
  private static final class Piece
  {
    final String text;
    final Icon icon;
    final String tooltip;

    Piece(String text, Icon icon, String tooltip)
    {
      this.text = text == null ? "" : text;
      this.icon = icon;
      this.tooltip = tooltip;
    }
  }

  private final List<Piece> m_pieces = new ArrayList<Piece>();

  public void addText(String text)
  {
    addText(text, null, null);
  }

  /** Adds a text and, after it, the icon; the tooltip shows over either. */
  public void addText(String text, Icon icon, String tooltip)
  {
    m_pieces.add(new Piece(text, icon, tooltip));
  }

  /** Drops the pieces: the label shows its text again. */
  public void clearText()
  {
    m_pieces.clear();
  }

  /** The tooltip of the piece under the event (taken in the bounds the label was last laid out in); null if none. */
  public String getTooltip(MouseEvent e)
  {
    if (m_pieces.isEmpty())
      return getToolTipText();
    int x = e.getX() - getX() - getInsets().left;
    FontMetrics fm = getFontMetrics(getFont());
    for (Piece p : m_pieces)
    {
      int w = width(p, fm);
      if (x >= 0 && x < w)
        return p.tooltip;
      x -= w;
    }
    return null;
  }

  private static int width(Piece p, FontMetrics fm)
  {
    return fm.stringWidth(p.text) + (p.icon != null ? p.icon.getIconWidth() : 0);
  }

  public Dimension getPreferredSize()
  {
    if (m_pieces.isEmpty())
      return super.getPreferredSize();
    FontMetrics fm = getFontMetrics(getFont());
    Insets in = getInsets();
    int w = 0;
    int h = fm.getHeight();
    for (Piece p : m_pieces)
    {
      w += width(p, fm);
      if (p.icon != null)
        h = Math.max(h, p.icon.getIconHeight());
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  protected void paintComponent(Graphics g)
  {
    if (m_pieces.isEmpty())
    {
      super.paintComponent(g);
      return;
    }
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    Insets in = getInsets();
    FontMetrics fm = g.getFontMetrics(getFont());
    g.setFont(getFont());
    g.setColor(getForeground());
    int x = in.left;
    int h = getHeight() - in.top - in.bottom;
    int baseline = in.top + (h - fm.getHeight()) / 2 + fm.getAscent();
    for (Piece p : m_pieces)
    {
      g.drawString(p.text, x, baseline);
      x += fm.stringWidth(p.text);
      if (p.icon != null)
      {
        p.icon.paintIcon(this, g, x, in.top + (h - p.icon.getIconHeight()) / 2);
        x += p.icon.getIconWidth();
      }
    }
  }
}
