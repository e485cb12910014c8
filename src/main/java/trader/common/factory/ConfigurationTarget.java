package trader.common.factory;

import belvalio.WindowConfiguration;

/**
 * Something that a window configuration is applied to.
 */
public interface ConfigurationTarget
{
  void apply(WindowConfiguration config);
}
