package feature.selector;

import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Brings the items of a feature menu up to date when it opens: each is checked while its feature is
 * on and shown while its route is visible.
 */
class MenuRefreshListener implements MenuListener
{
  final MenuItemRegistry registry;

  MenuRefreshListener(MenuItemRegistry registry)
  {
    this.registry = registry;
  }

  public void menuSelected(MenuEvent event)
  {
    FeatureManager manager = SelectorMenu.contextOf(registry.owner);
    for (Iterator it = registry.menuItems.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry)it.next();
      SelectorRoute route = (SelectorRoute)e.getKey();
      JMenuItem item = (JMenuItem)e.getValue();
      item.setSelected(manager.isRouteEnabled(route));
      item.setVisible(manager.isRouteVisible(route));
    }
  }

  public void menuDeselected(MenuEvent event) {}

  public void menuCanceled(MenuEvent event) {}
}
