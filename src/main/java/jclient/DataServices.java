package jclient;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JMenu;

import jclient.page.Page;

import trader.common.tag.Tag;

/**
 * The data services of the session (market data subscriptions...) and the menu that opens them.
 */
public class DataServices
{
  private final Map<Tag, Page> m_services = new LinkedHashMap<Tag, Page>();
  private final MenuBuilder m_menuBuilder = new MenuBuilder();

  public DataServices() {
    m_services.put(Page.SUBSCRIBE.getTag(), Page.SUBSCRIBE);
  }

  public MenuBuilder getMenuBuilder() { return m_menuBuilder; }

  /** Fills menus with an item per data service. */
  public class MenuBuilder
  {
    /** Puts an item per service into the menu (after its present items). */
    public void populate(JMenu menu) {
      synchronized (DataServices.this) {
        for (Map.Entry<Tag, Page> e : m_services.entrySet()) {
          final Page page = e.getValue();
          menu.add(new AbstractAction(e.getKey().getText()) {
            public void actionPerformed(ActionEvent event) { ClientConfig.getInstance().getPageOpener().openPage(page); }
          });
        }
      }
    }
  }
}
