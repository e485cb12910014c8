package twslaunch.veldaren;

import java.awt.Rectangle;

/**
 * The bounds of a window on the screen.
 */
public class WindowBounds extends Rectangle
{
  public WindowBounds(Rectangle bounds)
  {
    super(bounds);
  }
}
