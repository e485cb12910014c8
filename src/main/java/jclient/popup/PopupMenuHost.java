package jclient.popup;

import javax.swing.JPopupMenu;

/**
 * Knows whether a popup menu shows, and refreshes the menu's items after it appears.
 */
public class PopupMenuHost
{
  private final JPopupMenu m_popup;
  private final MenuRefresher m_refresher;
  private volatile boolean m_shown;

  PopupMenuHost(JPopupMenu popup, MenuRefresher refresher) {
    m_popup = popup;
    m_refresher = refresher;
    popup.addPopupMenuListener(new PopupVisibilityListener(this));
  }

  boolean isShown() { return m_shown; }

  void dispose() {
    for (javax.swing.event.PopupMenuListener l : m_popup.getPopupMenuListeners()) {
      if (l instanceof PopupVisibilityListener && ((PopupVisibilityListener) l).owner == this) {
        m_popup.removePopupMenuListener(l);
      }
    }
  }

  /** The menu appeared: its items are brought up to date. */
  static void onPopupShown(PopupMenuHost host) {
    host.m_shown = true;
    if (host.m_refresher != null)
      MenuRefresher.update(host.m_refresher);
  }

  static void onPopupHidden(PopupMenuHost host) { host.m_shown = false; }


  // a menu of action items (the portfolio's investment menu): each shows its icon and follows its action
  private final java.util.List<javax.swing.JMenuItem> m_items = new java.util.ArrayList<javax.swing.JMenuItem>();

  /** A host of the menu's items with no refresher of its own: updateItems brings them up to date. */
  public PopupMenuHost(JPopupMenu popup) {
    this(popup, null);
  }

  /** Adds the item with its icon (the small one when the menu shows small icons). */
  public void addItem(javax.swing.JMenuItem item, trader.common.IconSet icon, trader.common.IconSet smallIcon) {
    trader.common.IconSet shown = smallIcon != null ? smallIcon : icon;
    if (shown != null)
      item.setIcon(shown.getIcon());
    m_popup.add(item);
    m_items.add(item);
  }

  /** Each item is enabled as its action is. */
  public void updateItems() {
    for (javax.swing.JMenuItem item : m_items)
      if (item.getAction() != null)
        item.setEnabled(item.getAction().isEnabled());
  }
}
