package portfolio;

import jalrotor.AccountScope;

/**
 * A page of the portfolio as its header sees it: the accounts it shows and its settings.
 */
public interface PortfolioModel
{
  /** The settings of a page that its header follows. */
  class PageSettings
  {
    private final boolean m_accountSelector;

    public PageSettings(boolean accountSelector)
    {
      m_accountSelector = accountSelector;
    }

    /** Whether the header shows the account selector. */
    public boolean isAccountSelectorVisible() { return m_accountSelector; }
  }

  AccountScope getScope();

  PageSettings getSettings();

  /** Whether closed positions keep their rows. */
  boolean isShowZeroPosition();

  void setShowZeroPosition(boolean show);

  /** Shows the page's rows again. */
  void update(PortfolioVisitor visitor);
}
