package portfolio;

/**
 * What the investment page does: invest in or divest from one model, or several, or reallocate
 * between models. The names are the keys of their texts.
 */
public enum PortfolioPageModelsSupport$InvestmentType
{
  SingleInvest, SingleDivest, MultiInvest, MultiDivest, Reallocate;

  public boolean isDivest() { return this == SingleDivest || this == MultiDivest; }
}
