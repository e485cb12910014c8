package jclient.popup;

import java.awt.Component;
import java.awt.Font;

import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Keeps a ticker popup up to date: its items follow the selected ticker each time it shows or the
 * window is activated, and it is laid out again when its font or layout changes.
 */
class MenuRefresher
{
  private final TickerPopupMenu m_menu;
  private final PopupMenuHost m_host;
  private final RefreshHost m_refreshHost = new RefreshHost(this);

  MenuRefresher(TickerPopupMenu menu) {
    m_menu = menu;
    m_host = new PopupMenuHost(menu, this);
    menu.addPropertyChangeListener("font", m_refreshHost);
  }

  /** The window of the menu was activated: the items follow the selection (later). */
  void activate() { SwingUtilities.invokeLater(new OwnerRefreshTask(this)); }

  /** The layout changed: the menu is laid out again. */
  void relayout() { refresh(this); }

  /** Gives every item of the menu the font. */
  void applyFont(Font font) { applyFont(m_menu.getSubElements(), font); }

  private static void applyFont(MenuElement[] elements, Font font) {
    for (MenuElement e : elements) {
      Component c = e.getComponent();
      c.setFont(font);
      applyFont(e.getSubElements(), font);
    }
  }

  void dispose() {
    m_host.dispose();
    m_menu.removePropertyChangeListener("font", m_refreshHost);
  }

  /** Lays the menu out again. */
  static void refresh(MenuRefresher refresher) {
    jclient.MenuPacker.pack(refresher.m_menu);
    refresher.m_menu.revalidate();
    refresher.m_menu.repaint();
  }

  /** Brings the items up to date for the selected ticker. */
  static void update(MenuRefresher refresher) { refresher.m_menu.refresh(); }

  TickerPopupMenu getMenu() { return m_menu; }
}
