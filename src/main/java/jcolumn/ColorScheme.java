package jcolumn;

import java.awt.Color;

/**
 * The text colour of cells in the current theme: light on dark, dark on light.
 */
public class ColorScheme
{
  public Color getForeground() {
    return Column.client().getManagers().getDisplaySettings().isDarkTheme() ? Color.white : Color.black;
  }
}
