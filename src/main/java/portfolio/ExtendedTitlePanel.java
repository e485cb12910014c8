package portfolio;

import jclient.TablePage;

import jcolumn.Layout;

/**
 * The order title panel of a table panel whose own buttons show beside the title.
 */
@SuppressWarnings("serial")
public class ExtendedTitlePanel extends DecoratedTitlePanel
{
  final PortfolioTablePanel owner;

  public ExtendedTitlePanel(PortfolioTablePanel owner, Layout layout, TablePage page, DateRangeLabelSource labelSource)
  {
    super(layout, page, labelSource);
    this.owner = owner;
  }
}
