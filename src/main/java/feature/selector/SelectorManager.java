package feature.selector;
import twslaunch.trader.common.Destroyable;
import javax.swing.JMenu;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * Selects features: a window that needs a feature activates it when it opens.
 */
public class SelectorManager
{
  private final SelectorSettings m_settings;

  public SelectorManager(SelectorSettings settings)
  {
    m_settings = settings;
  }

  /** Switches the feature on. */
  public void activate(SelectorKey key)
  {
    m_settings.setEnabled(key, true);
  }


  // the menus that follow the features; each is brought up to date when a feature is switched on
  private final List<JMenu> m_menus = new CopyOnWriteArrayList<JMenu>();

  /** Lets the menu follow the features until the group is destroyed. */
  public void attach(final JMenu menu, DisposableGroup group)
  {
    attach(menu);
    group.register(new Destroyable()
    {
      public void destroy() { m_menus.remove(menu); }
    });
  }

  public void attach(JMenu menu)
  {
    if (!m_menus.contains(menu))
      m_menus.add(menu);
  }

  /**
   * The user used the route's feature: the feature selector's engine switches it on (and a feature
   * kept on by use counts as used now); the menus that follow the features are brought up to date.
   */
  public void activate(SelectorRoute route)
  {
    jclient.ClientConfig client = jclient.ClientConfig.getInstance();
    client.getFeatureManager().setFeature(route, true);
    FeatureUsage usage = client.f().w().find(route.b());
    if (usage != null)
      usage.setTime(System.currentTimeMillis());
    updateMenus();
  }


  /** Selects the feature a window shows when it opens: switches it on. */
  public void select(SelectorRoute route) { activate(route); }


  /** Brings the menus that follow the features up to date. */
  public void updateMenus()
  {
    for (JMenu menu : m_menus)
    {
      if (menu instanceof jclient.action.StocksOnlyTask)
        ((jclient.action.StocksOnlyTask)menu).updateMenu();
    }
  }
}
