package jclient;

/**
 * The market data options of the session: on while the live stream (LS) of market data is enabled.
 */
public class MarketDataOptions {
	public boolean isEnabled() {
		ClientConfig config = ClientConfig.getInstance();
		return config != null && config.getSettings() != null && config.getSettings().getMarketDataSettings().isLsEnabled();
	}
}
