package trader.workspace.predefined;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * The screens a workspace is laid out on: the primary screen and at most one secondary screen.
 */
public class ScreenSetup
{
  /**
   * NONE is null and marks an absent screen.
   */
  public static final ScreenSize NONE = null;
  private final ScreenSize primary;
  private final ScreenSize secondary;

  public ScreenSetup(ScreenSize primary, ScreenSize secondary)
  {
    this.primary = primary;
    this.secondary = secondary;
  }

  public ScreenSize getPrimary() { return this.primary; }

  public ScreenSize getSecondary() { return this.secondary; }

  /**
   * The screens attached now, each without its task bars. Without a display both are NONE.
   */
  public static ScreenSetup current()
  {
    if (GraphicsEnvironment.isHeadless())
    {
      return new ScreenSetup(NONE, NONE);
    }
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice main = env.getDefaultScreenDevice();
    ScreenSize second = NONE;
    for (GraphicsDevice device : env.getScreenDevices())
    {
      if (device != main)
      {
        second = sizeOf(device);
        break;
      }
    }
    return new ScreenSetup(sizeOf(main), second);
  }

  private static ScreenSize sizeOf(GraphicsDevice device)
  {
    GraphicsConfiguration config = device.getDefaultConfiguration();
    Rectangle bounds = config.getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(config);
    return new ScreenSize(new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
        bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom));
  }

  public String toString()
  {
    return "ScreenSetup: primary [" + this.primary + "] secondary [" + this.secondary + "]";
  }
}
