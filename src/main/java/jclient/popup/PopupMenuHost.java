package jclient.popup;

import javax.swing.JPopupMenu;

/**
 * Knows whether a popup menu shows, and refreshes the menu's items after it appears.
 */
class PopupMenuHost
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
    MenuRefresher.update(host.m_refresher);
  }

  static void onPopupHidden(PopupMenuHost host) { host.m_shown = false; }
}
