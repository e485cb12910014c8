package portfolio;

/**
 * Knows the portfolio's current page and shows other pages (through its navigator).
 */
public interface PortfolioPageManager
{
  /** Shows the pages of the portfolio. */
  interface Navigator
  {
    void showPage(PortfolioSupportPage$PortfolioPageType type);
  }

  PortfolioModel getCurrentPage();

  /** The type of the page shown now. */
  PortfolioSupportPage$PortfolioPageType getPageType();

  Navigator getNavigator();
}
