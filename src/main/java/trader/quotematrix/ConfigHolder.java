package trader.quotematrix;

import jclient.ClientConfig;

/**
 * The session the matrix menus read their settings and permissions from.
 */
class ConfigHolder
{
  static ClientConfig get()
  {
    return ClientConfig.getInstance();
  }
}
