package jcolumn;

import java.awt.Font;

import jcolumn.style.TextStyle;

/**
 * Styled text of a plain text: one plain piece.
 */
public class TextStyleBuilder
{
  private final String m_text;

  public TextStyleBuilder(String text) {
    m_text = text;
  }

  /** The text as one plain piece; null text as none. */
  public TextStyle[] build() { return forText(m_text); }

  public TextStyle[] forText(String text) {
    return text == null ? new TextStyle[0] : new TextStyle[] {new TextStyle(text, Font.PLAIN)};
  }
}
