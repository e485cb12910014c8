package jutils;

import java.awt.Color;

/**
 * The colours of marked up and down ticks.
 */
public class ResizePacerTask
{
  public static final Color UP_TICK_COLOR = new Color(0, 200, 0);
  public static final Color DOWN_TICK_COLOR = new Color(230, 0, 0);

  /** The colours of positive and negative changes: those of up and down ticks. */
  public static final Color POSITIVE_COLOR = UP_TICK_COLOR;
  public static final Color NEGATIVE_COLOR = DOWN_TICK_COLOR;
}
