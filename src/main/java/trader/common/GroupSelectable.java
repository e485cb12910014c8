package trader.common;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

import belvalio.WindowGroup;

import trader.common.tag.Tag;

/**
 * Button that shows and selects the link group of a window; its menu offers the groups.
 */
@SuppressWarnings("serial")
public class GroupSelectable extends JButton
{
  private final Container m_container;
  private final Tag m_tag;
  private final JPopupMenu m_menu = new JPopupMenu();
  private WindowGroup m_group;

  public GroupSelectable(Container container, WindowGroup group, Tag tag)
  {
    m_container = container;
    m_group = group != null ? group : WindowGroup.GROUP_NONE;
    m_tag = tag;
    if (tag != null)
      setToolTipText(tag.getText());
  }

  /** The window or panel whose group this button selects. */
  public Container getContainer() { return m_container; }

  public Tag getTag() { return m_tag; }

  public WindowGroup getGroup() { return m_group; }

  public void setGroup(WindowGroup group)
  {
    m_group = group != null ? group : WindowGroup.GROUP_NONE;
    repaint();
  }

  public JPopupMenu getMenu() { return m_menu; }

  /** Shows the group menu at the given point of the component. */
  public void showMenu(Component component, int posX, int posY)
  {
    m_menu.show(component, posX, posY);
  }


  /** A click on one of the owner's parts shows the group menu there. */
  public void handleClick(veldaren.ClickTarget target, int posX, int posY)
  {
    showMenu(target, posX, posY);
  }
}
