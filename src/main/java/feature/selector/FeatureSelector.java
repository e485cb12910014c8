package feature.selector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;

import jclient.ClientConfig;
import jclient.Refreshable;
import jclient.action.ui2menu.PageItems;

import twslaunch.trader.common.Destroyable;

/**
 * The feature menus of the open windows (matrix, trading and account menus); each leaves when the
 * group it was registered with is destroyed. A refresh brings them all up to date.
 */
public class FeatureSelector
{
  private final List<JMenu> m_menus = new CopyOnWriteArrayList<JMenu>();

  public void registerMatrixMenu(JMenu menu, DisposableGroup group) { register(menu, group); }

  public void registerTradingMenu(JMenu menu, DisposableGroup group) { register(menu, group); }

  public void registerColumnHeaderMenu(JMenu menu, DisposableGroup group) { register(menu, group); }

  public List<JMenu> getMenus() { return m_menus; }

  private void register(final JMenu menu, DisposableGroup group)
  {
    m_menus.add(menu);
    group.register(new Destroyable() {
      public void destroy() { m_menus.remove(menu); }
    });
  }

  /** The menus that refresh themselves do; the items acting on the selection follow it. */
  public void refreshMenus(ClientConfig config)
  {
    for (JMenu menu : m_menus)
    {
      if (menu instanceof Refreshable)
        ((Refreshable) menu).refresh();
      PageItems.update(menu, config);
    }
  }
}
