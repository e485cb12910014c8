package trader.common;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A named icon of the program, loaded on first use from the resource "/icons/NAME.png"; a blank
 * placeholder of 16x16 pixels when there is no such resource.
 */
public class IconSet implements Icon
{
  private final String m_name;
  private Icon m_icon;
  private boolean m_loaded;

  public IconSet(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public synchronized Icon getIcon()
  {
    if (!m_loaded)
    {
      m_loaded = true;
      URL url = IconSet.class.getResource("/icons/" + m_name + ".png");
      m_icon = url == null ? new ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)) : new ImageIcon(url);
    }
    return m_icon;
  }


  private Icon m_selectedIcon;
  private boolean m_selectedLoaded;

  /** The icon of the selected state, from the resource "/icons/NAME_selected.png"; null when there is none. */
  public synchronized Icon getSelectedIcon()
  {
    if (!m_selectedLoaded)
    {
      m_selectedLoaded = true;
      URL url = IconSet.class.getResource("/icons/" + m_name + "_selected.png");
      m_selectedIcon = url == null ? null : new ImageIcon(url);
    }
    return m_selectedIcon;
  }

  private Icon m_rolloverIcon;
  private boolean m_rolloverLoaded;

  /** The icon under the mouse, from the resource "/icons/NAME_rollover.png"; null when there is none. */
  public synchronized Icon getRolloverIcon()
  {
    if (!m_rolloverLoaded)
    {
      m_rolloverLoaded = true;
      URL url = IconSet.class.getResource("/icons/" + m_name + "_rollover.png");
      m_rolloverIcon = url == null ? null : new ImageIcon(url);
    }
    return m_rolloverIcon;
  }

  // as an Icon, the set paints its icon

  public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y) { getIcon().paintIcon(c, g, x, y); }

  public int getIconWidth() { return getIcon().getIconWidth(); }

  public int getIconHeight() { return getIcon().getIconHeight(); }


  /** Whether the program's resources hold the icon's image ("/icons/NAME.png"). */
  public boolean exists()
  {
    return IconSet.class.getResource("/icons/" + m_name + ".png") != null;
  }


  /** The icon (getIcon), under the short name its callers use. */
  public Icon c() { return getIcon(); }

  // the feature selector's option buttons
  public static final IconSet SELECTION_YES = new IconSet("selection_yes");
  public static final IconSet SELECTION_NO = new IconSet("selection_no");
  public static final IconSet TOGGLE_YES = new IconSet("toggle_yes");
  public static final IconSet TOGGLE_NO = new IconSet("toggle_no");
}
