package trader.workspace.predefined;

import java.awt.Rectangle;

import belvalio.ScaleFactor;

/**
 * The usable area of one screen. The presets are laid out for DEFAULT, a 1024x768 screen at the
 * origin.
 */
public class ScreenSize
{
  public static final ScreenSize DEFAULT = new ScreenSize(new Rectangle(0, 0, 1024, 768));
  // leftover flag of the program's tests of branches; stays 0
  public static int checkFlag;
  private final Rectangle bounds;

  public ScreenSize(Rectangle bounds)
  {
    this.bounds = new Rectangle(bounds);
  }

  public int getX() { return this.bounds.x; }

  public int getY() { return this.bounds.y; }

  public int getWidth() { return this.bounds.width; }

  public int getHeight() { return this.bounds.height; }

  /**
   * The factors that take a layout made for the given screen to this one: a 1280 wide screen gives
   * a width factor of 1.25 against DEFAULT.
   */
  public ScaleFactor getScaleFactor(ScreenSize base)
  {
    return new ScaleFactor((float)getWidth() / base.getWidth(), (float)getHeight() / base.getHeight());
  }

  public String toString()
  {
    return "ScreenSize[" + this.bounds.x + "," + this.bounds.y + " " + this.bounds.width + "x" + this.bounds.height + "]";
  }
}
