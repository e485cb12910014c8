package jcolumn.style;

/**
 * A formatted text with the width in pixels that it takes in its style.
 */
public class StyledText
{
  private final String m_text;
  private final int m_width;

  public StyledText(String text, int width)
  {
    m_text = text;
    m_width = width;
  }

  public String getText() { return m_text; }

  public int getWidth() { return m_width; }
}
