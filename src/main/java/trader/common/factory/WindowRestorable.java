package trader.common.factory;

import belvalio.WindowConfiguration;

/**
 * A factory that applies restored window configurations, at once or later.
 */
public interface WindowRestorable {
	void applyConfiguration(WindowConfiguration config, ConfigurationApplier applier);
}
