package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.selector.SelectorRoute;

import jclient.ClientConfig;

/**
 * Switches a feature of the feature selector on when its menu item is used.
 */
public class SelectorActionListener implements ActionListener
{
  private final ClientConfig m_config;
  private final SelectorRoute m_route;

  public SelectorActionListener(ClientConfig config, String id)
  {
    m_config = config;
    m_route = new SelectorRoute(id);
  }

  public void actionPerformed(ActionEvent e)
  {
    m_config.getSelectorManager().activate(m_route);
  }
}
