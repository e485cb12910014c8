package jcolumn.style;

import java.awt.Font;

/**
 * A piece of a cell's text with its font style (Font.PLAIN, BOLD, ITALIC).
 */
public class TextStyle
{
  private final String m_text;
  private final int m_style;

  public TextStyle(String text, int style) {
    m_text = text == null ? "" : text;
    m_style = style;
  }

  public String getText() { return m_text; }

  public int getStyle() { return m_style; }

  public boolean isBold() { return (m_style & Font.BOLD) != 0; }

  public String toString() { return m_text; }
}
