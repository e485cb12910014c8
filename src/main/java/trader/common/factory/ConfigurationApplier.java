package trader.common.factory;

import belvalio.WindowConfiguration;

/**
 * Applies a window configuration whose content has been loaded.
 */
public interface ConfigurationApplier
{
  void apply(WindowConfiguration config);
}
