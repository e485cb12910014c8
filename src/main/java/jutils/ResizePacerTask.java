package jutils;

import java.awt.Color;

/**
 * The colours of marked up and down ticks.
 */
public class ResizePacerTask
{
  public static final Color UP_TICK_COLOR = new Color(0, 200, 0);
  public static final Color DOWN_TICK_COLOR = new Color(230, 0, 0);
}
