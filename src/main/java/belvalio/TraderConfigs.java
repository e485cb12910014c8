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


  // the quote matrix settings: made for the session, not saved (the config says it is not savable)
  private transient trader.quotematrix.QuoteMatrixConfig m_quoteMatrixConfig;

  public synchronized trader.quotematrix.QuoteMatrixConfig getQuoteMatrixConfig()
  {
    if (m_quoteMatrixConfig == null)
      m_quoteMatrixConfig = new trader.quotematrix.QuoteMatrixConfig();
    return m_quoteMatrixConfig;
  }
}
