package portfolio;

/**
 * Shows or hides the orders panel of the portfolio (the config's option).
 */
@SuppressWarnings("serial")
class PortfolioOrdersToggleAction extends PortfolioOptionToggleAction
{
  PortfolioOrdersToggleAction(PortfolioTab owner, String name)
  {
    super(owner, name);
  }
}
