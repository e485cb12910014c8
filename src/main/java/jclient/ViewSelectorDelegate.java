package jclient;

/**
 * Passes the view chosen in a header combo to the header, which shows the page of the views chosen.
 */
class ViewSelectorDelegate implements PortfolioViewSelector
{
  final PortfolioViewPanel owner;
  final Object context;

  ViewSelectorDelegate(PortfolioViewPanel owner, Object context)
  {
    this.owner = owner;
    this.context = context;
  }

  public void onViewSelected(ViewSelectorComboBox combo, int view)
  {
    if (!PortfolioViewPanel.isDisposedOf(owner))
      PortfolioViewPanel.refreshStateOf(owner);
  }
}
