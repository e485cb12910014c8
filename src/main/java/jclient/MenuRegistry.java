package jclient;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;

import feature.selector.DisposableGroup;

import twslaunch.trader.common.Destroyable;

import veldaren.ActionMenu;

/**
 * Keeps the option and trade menus of the pages; each leaves the registry when the group it was
 * registered with is destroyed.
 */
public class MenuRegistry
{
  private final List<JMenu> m_optionMenus = new CopyOnWriteArrayList<JMenu>();
  private final List<JMenu> m_tradeMenus = new CopyOnWriteArrayList<JMenu>();

  public void registerOptionMenu(ActionMenu menu, DisposableGroup group) { register(m_optionMenus, menu, group); }

  public void registerTradeMenu(ActionMenu menu, DisposableGroup group) { register(m_tradeMenus, menu, group); }

  public List<JMenu> getTradeMenus() { return m_tradeMenus; }

  private static void register(final List<JMenu> list, final JMenu menu, DisposableGroup group) {
    list.add(menu);
    group.register(new Destroyable() {
      public void destroy() { list.remove(menu); }
    });
  }


  // the menu items that menus look up by their class
  private final Map<Class, Object> m_items = new ConcurrentHashMap<Class, Object>();

  /** Registers the edit menu of a bar; it leaves when the group is destroyed. */
  public void registerEditMenu(ActionMenu menu, DisposableGroup group) { register(m_editMenus, menu, group); }

  private final List<JMenu> m_editMenus = new CopyOnWriteArrayList<JMenu>();

  /** Registers the item under its class, replacing an earlier one. */
  public void register(Object item) { m_items.put(item.getClass(), item); }

  /** The item registered under the class; null when there is none. */
  public Object lookup(Class type) { return m_items.get(type); }

  // the popup menus of the tables (the ticker menus), added by Q2
  private final List<javax.swing.JComponent> m_popupMenus = new CopyOnWriteArrayList<javax.swing.JComponent>();

  /** Registers a popup menu (or a menu of one); it leaves when the group is destroyed. */
  public void register(final javax.swing.JComponent menu, DisposableGroup group) {
    m_popupMenus.add(menu);
    group.register(new Destroyable() {
      public void destroy() { m_popupMenus.remove(menu); }
    });
  }

  public void unregister(javax.swing.JComponent menu) { m_popupMenus.remove(menu); }
}
