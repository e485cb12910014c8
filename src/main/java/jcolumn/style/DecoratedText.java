package jcolumn.style;

import java.awt.Font;

/**
 * A piece of a description with its decoration style (a larger font, say).
 */
public class DecoratedText extends TextStyle
{
  private final DecorationStyle m_decoration;

  public DecoratedText(String text, DecorationStyle decoration) {
    this(text, Font.PLAIN, decoration);
  }

  public DecoratedText(String text, int style, DecorationStyle decoration) {
    super(text, style);
    m_decoration = decoration;
  }

  public DecorationStyle getDecoration() { return m_decoration; }
}
