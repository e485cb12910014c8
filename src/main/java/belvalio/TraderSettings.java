package belvalio;

import jxmlable.DontObfuscate;

import trader.option.data.OptionTraderConfig;

/**
 * Settings of the trading windows: the option trader's configuration and whether trading tabs
 * show the account bar.
 */
public class TraderSettings implements DontObfuscate
{
  private OptionTraderConfig m_optionTraderConfig = new OptionTraderConfig();
  private boolean m_accountBarEnabled;

  public OptionTraderConfig getOptionTraderConfig() { return m_optionTraderConfig; }

  public boolean isAccountBarEnabled() { return m_accountBarEnabled; }

  private TraderConfigs m_configs = new TraderConfigs();

  /** The configurations of the trading windows (quote details...). */
  public TraderConfigs getConfigs() { return m_configs; }
}
