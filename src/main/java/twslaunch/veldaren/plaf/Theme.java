package twslaunch.veldaren.plaf;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * A colour theme of the look and feel, by name; its colours are those that the look and feel puts
 * in place for it.
 */
public class Theme
{
  private final String m_name;

  public Theme(String name)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  /** The text colour of enabled components. */
  public Color getEnabledForeground() { return UIManager.getColor("textText"); }

  /** The text colour of disabled or read-only components. */
  public Color getDisabledForeground() { return UIManager.getColor("textInactiveText"); }

  /** The background of disabled text components. */
  public Color getDisabledBackground() { return UIManager.getColor("TextField.inactiveBackground"); }


  /** The background of table headers. */
  public Color getHeaderBackground() { return UIManager.getColor("TableHeader.background"); }

  /** The background of panels. */
  public Color getBackground() { return UIManager.getColor("Panel.background"); }

  /** The colour of text on panels. */
  public Color getTextColor() { return UIManager.getColor("Label.foreground"); }

  /** Gives tool bars the look of this theme. */
  public veldaren.plaf.ToolBarDecorator getToolBarDecorator() { return new veldaren.plaf.ToolBarDecorator(this); }
}
