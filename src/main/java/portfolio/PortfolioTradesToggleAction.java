package portfolio;

/**
 * Shows or hides the trades panel of the portfolio (the config's setting).
 */
@SuppressWarnings("serial")
class PortfolioTradesToggleAction extends PortfolioSettingToggleAction
{
  PortfolioTradesToggleAction(PortfolioTab owner, String name)
  {
    super(owner, name);
  }
}
