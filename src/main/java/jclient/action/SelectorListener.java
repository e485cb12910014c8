package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.selector.SelectorRoute;

/**
 * Tells the feature selector that the user has used the route's feature through the menu.
 */
public class SelectorListener implements ActionListener
{
  private final StocksOnlyTask m_menu;
  private final SelectorRoute m_route;

  public SelectorListener(StocksOnlyTask menu, SelectorRoute route)
  {
    m_menu = menu;
    m_route = route;
  }

  public void actionPerformed(ActionEvent e)
  {
    m_menu.getSelectorManager().activate(m_route);
  }


  /** The route of the item's feature. */
  public SelectorRoute getRoute() { return m_route; }
}
