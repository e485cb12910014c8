package belvalio;

import jxmlable.DontObfuscate;

import trader.quotedetails.QuoteDetailsConfig;

/**
 * The saved configurations of the trading windows.
 */
public class TraderConfigs implements DontObfuscate
{
  private QuoteDetailsConfig m_quoteDetailsConfig = new QuoteDetailsConfig();

  public QuoteDetailsConfig getQuoteDetailsConfig() { return m_quoteDetailsConfig; }

  /** Puts the configurations into the settings dialog under their groups. */
  public void registerWith(jclient.SettingsDialog dialog)
  {
    dialog.register("Quote_Details", m_quoteDetailsConfig);
  }
}
