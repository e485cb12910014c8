package feature.selector.menu;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import feature.selector.FeatureManager;

import jutils.StringUtils;

/**
 * Adds a check item of a feature to a feature menu; none for a label without text.
 */
public class MenuItemFactory
{
  private final JMenu m_menu;
  private final MenuLabel m_label;

  public MenuItemFactory(FeatureManager context, JMenu menu, MenuLabel label)
  {
    m_menu = menu;
    m_label = label;
  }

  /** The item added to the menu; null when the label has no text. */
  public JMenuItem createItem()
  {
    if (StringUtils.isEmpty(m_label.getKey()))
      return null;
    JMenuItem item = new JCheckBoxMenuItem(m_label.getText());
    m_menu.add(item);
    return item;
  }
}
