package trader.common.factory;

import belvalio.WindowConfiguration;

/**
 * Takes a window configuration whose deferred content has been loaded.
 */
public interface Receiver
{
  void receive(WindowConfiguration config);
}
