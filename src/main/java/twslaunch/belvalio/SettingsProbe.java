package twslaunch.belvalio;

import javax.swing.JFrame;

/**
 * Tells how the settings set up the frames.
 */
public class SettingsProbe
{
  /** True when new frames are decorated by the look and feel (its own title bar and border). */
  public static boolean isEnabled()
  {
    return JFrame.isDefaultLookAndFeelDecorated();
  }
}
