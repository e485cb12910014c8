package solleza.settings;

import java.awt.Color;

/**
 * Colour sets of graphs: ALTERNATE for the data of an alternate field set.
 */
public class ColorSets
{
  public static final ColorSet ALTERNATE = new ColorSet(new Color(0x99, 0x33, 0xcc), new Color(0xcc, 0x99, 0x00));
}
