package jclient;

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

  public List<JMenu> getOptionMenus() { return m_optionMenus; }

  public List<JMenu> getTradeMenus() { return m_tradeMenus; }

  private static void register(final List<JMenu> list, final JMenu menu, DisposableGroup group) {
    list.add(menu);
    group.register(new Destroyable() {
      public void destroy() { list.remove(menu); }
    });
  }
}
