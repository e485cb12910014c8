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

  /** The group chosen now (getGroup). */
  public WindowGroup getCurrentGroup() { return getGroup(); }

  /** A menu item that puts the window (a client frame) into the group. */
  public javax.swing.JMenuItem createItem(final WindowGroup group)
  {
    javax.swing.JMenuItem item = new javax.swing.JCheckBoxMenuItem(ji18n.Language.get(group.name()), group == m_group);
    item.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        setGroup(group);
        if (m_container instanceof jclient.ClientFrame)
          ((jclient.ClientFrame)m_container).setWindowGroup(group);
      }
    });
    return item;
  }

  /** A menu item that lists the showing windows of each link group. */
  public javax.swing.JMenuItem createManageItem()
  {
    javax.swing.JMenuItem item = new javax.swing.JMenuItem(ji18n.Language.get("Manage_Groups"));
    item.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        StringBuilder sb = new StringBuilder();
        for (java.awt.Window w : java.awt.Window.getWindows())
        {
          if (w.isShowing() && w instanceof jclient.ClientFrame && ((jclient.ClientFrame)w).getWindowGroup() != null
              && ((jclient.ClientFrame)w).getWindowGroup().isLinked())
            sb.append(((jclient.ClientFrame)w).getWindowGroup()).append(": ").append(((jclient.ClientFrame)w).getTitle()).append('\n');
        }
        jutils.StringUtils.showMessage(m_container, sb.length() > 0 ? sb.toString() : ji18n.Language.get("No_Linked_Windows"));
      }
    });
    return item;
  }
}
