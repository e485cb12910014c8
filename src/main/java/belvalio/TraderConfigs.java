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
    dialog.register(trader.common.tag.HeaderTags.SETTINGS_SECTION.getKey(), getStreetCalendarConfig());
    dialog.register("Portfolio", getPortfolioConfig());
  }


  // the quote matrix settings: made for the session, not saved (the config says it is not savable)
  private transient trader.quotematrix.QuoteMatrixConfig m_quoteMatrixConfig;

  public synchronized trader.quotematrix.QuoteMatrixConfig getQuoteMatrixConfig()
  {
    if (m_quoteMatrixConfig == null)
      m_quoteMatrixConfig = new trader.quotematrix.QuoteMatrixConfig();
    return m_quoteMatrixConfig;
  }


  // the portfolio page's settings, saved with the settings
  private portfolio.PortfolioConfig m_portfolioConfig = new portfolio.PortfolioConfig();

  private transient boolean m_portfolioApplied;

  public synchronized portfolio.PortfolioConfig getPortfolioConfig()
  {
    if (m_portfolioConfig == null)
      m_portfolioConfig = new portfolio.PortfolioConfig();
    if (!m_portfolioApplied) { // the session's settings go in once, after the saved ones are read
      m_portfolioApplied = true;
      m_portfolioConfig.applySettings(jclient.ClientConfig.getInstance());
    }
    return m_portfolioConfig;
  }

  // the street calendar settings: saved with the others
  private feature.calendars.StreetCalendarConfig m_streetCalendarConfig = new feature.calendars.StreetCalendarConfig();

  public feature.calendars.StreetCalendarConfig getStreetCalendarConfig() { return m_streetCalendarConfig; }
}
