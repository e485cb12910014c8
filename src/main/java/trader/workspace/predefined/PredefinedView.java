package trader.workspace.predefined;

import java.util.Iterator;

import belvalio.WindowConfiguration;
import belvalio.WindowsSettings;

/**
 * The windows of a preset for one screen, laid out for the screen type given at construction.
 */
public class PredefinedView
{
  private final ScreenSize type;
  private final WindowsSettings windowsSettings = new WindowsSettings();
  // the screen whose size, and the screen whose origin, the windows are laid out for now
  private ScreenSize scaledTo;
  private ScreenSize placedAt;

  public PredefinedView(ScreenSize type)
  {
    this.type = type;
    this.scaledTo = type;
    this.placedAt = type;
  }


  public WindowsSettings getWindowsSettings()
  {
    return this.windowsSettings;
  }

  /**
   * Sets what the preset needs beyond the geometry placed by the constructor; the plain presets
   * need nothing more.
   */
  public void configure()
  {
  }

  /**
   * Scales every window from the screen it is laid out for (first the screen type of the view) to
   * the given screen.
   */
  public void rescale(ScreenSize screen)
  {
    Iterator iterator = this.windowsSettings.getWindowIterator();
    while (iterator.hasNext())
    {
      ((WindowConfiguration)iterator.next()).scale(screen.getScaleFactor(this.scaledTo));
    }
    this.scaledTo = screen;
  }

  /**
   * Moves every window from the origin of the screen it is placed on (first the screen type) onto
   * the given screen.
   */
  public void applyDisplay(ScreenSize screen)
  {
    Iterator iterator = this.windowsSettings.getWindowIterator();
    while (iterator.hasNext())
    {
      WindowConfiguration config = (WindowConfiguration)iterator.next();
      config.setX(config.getX() - this.placedAt.getX() + screen.getX());
      config.setY(config.getY() - this.placedAt.getY() + screen.getY());
    }
    this.placedAt = screen;
  }

  /**
   * Any screen with an area can take the view, since rescale fits it to the screen.
   */
  public boolean supports(ScreenSize screen)
  {
    return screen.getWidth() > 0 && screen.getHeight() > 0;
  }

  /**
   * The number of windows that the view opens on the screen.
   */
  public int getWindowCount(ScreenSize screen)
  {
    int count = 0;
    Iterator iterator = this.windowsSettings.getWindowIterator();
    while (iterator.hasNext())
    {
      if (((WindowConfiguration)iterator.next()).isOpen())
      {
        count++;
      }
    }
    return count;
  }

  public String toString()
  {
    return getClass().getName() + " [" + this.type + "]";
  }
}
