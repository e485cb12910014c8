package belvalio;

import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * Colours that the user sets: the band under the title bar of windows that carry a watermark text.
 */
public class ColorSettings implements DontObfuscate
{
  private int m_borderColor = 0xb00000;

  public Color getBorderColor() { return new Color(m_borderColor); }
}
