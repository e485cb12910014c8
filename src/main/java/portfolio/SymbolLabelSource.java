package portfolio;

import jclient.PageContext;

/**
 * The visitor that does nothing with the page it visits.
 */
class SymbolLabelSource implements PortfolioVisitor
{
  public void visit(PageContext page)
  {
  }
}
