package jclient.action.ui2menu;

import jclient.ClientConfig;

/**
 * Brings the session's registered menus up to date: the menus that refresh themselves do, and the
 * items acting on the selection follow it.
 */
public class MenuRefresher
{
  public static void refresh(ClientConfig config)
  {
    config.getFeatureManager().getSelector().refreshMenus(config);
  }
}
