package feature.company;

/**
 * The company model of the session: its data comes with each company page, so the session keeps none.
 */
public class PortfolioController
{

  /** A new session: the company pages ask for their data themselves, so there is nothing kept to refresh. */
  public void refresh()
  {
  }
}
