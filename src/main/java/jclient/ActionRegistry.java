package jclient;

import javax.swing.JMenuItem;

import jclient.page.PageActions;

import trader.common.tag.Tag;

/**
 * The actions of the session's menus: the items registered by the main window (looked up by their
 * class), and items that run the active page's actions.
 */
public class ActionRegistry
{
  private final MenuRegistry m_fallback = new MenuRegistry();

  /** The items registered by the main window; an empty registry before it exists. */
  public MenuRegistry getFeatures()
  {
    MainFrame frame = ClientConfig.getInstance().getMainFrame();
    return frame != null ? frame.getMenuRegistry() : m_fallback;
  }

  /** An item that runs the page action; with hovering its tool tip names it. */
  public static JMenuItem createMenuItem(Tag tag, final PageActions action, boolean hovering)
  {
    JMenuItem item = new JMenuItem(tag.getText());
    if (hovering)
      item.setToolTipText(tag.getText());
    item.addActionListener(e -> action.perform(ClientConfig.getInstance()));
    return item;
  }

  public static JMenuItem createActionItem(Tag tag, PageActions action)
  {
    return createMenuItem(tag, action, false);
  }


  /** Brings the registered trade menus in line with the permissions: they need trading. */
  public void update()
  {
    boolean trading = ClientConfig.getInstance().getPermissions().allowsTradingAction();
    for (javax.swing.JMenu menu : getFeatures().getTradeMenus())
      menu.setEnabled(trading);
  }
}
