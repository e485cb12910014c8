package trader.common;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A named icon of the program, loaded on first use from the resource "/icons/NAME.png"; null
 * when there is no such resource.
 */
public class IconSet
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
      m_icon = url == null ? null : new ImageIcon(url);
    }
    return m_icon;
  }
}
