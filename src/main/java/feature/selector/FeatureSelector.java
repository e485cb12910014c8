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


  // the features that windows register for

  private static FeatureManager manager() { return ClientConfig.getInstance().getFeatureManager(); }

  /** Registers the listener of the route's feature. */
  public ListenerHandle a(SelectorRoute route, FeatureListener listener) { return manager().addRouteListener(route, listener); }

  /** Registers the listener of the route's selection: told each time the route's feature changes. */
  public ListenerHandle a(SelectorRoute route, final SelectionListener listener)
  {
    return a(route, (FeatureListener)event -> listener.a(new SelectionEvent(event.b().f(), event.b().g())));
  }

  /** The registry of the features. */
  public PlainTitlePanel c() { return manager().getFeatureRegistry(); }

  static PlainTitlePanel modelOf(FeatureSelector selector) { return selector.c(); }
}
