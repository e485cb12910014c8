package jclient;

/**
 * Told when the view of a view selector combo changes.
 */
public interface PortfolioViewSelector
{
  void onViewSelected(ViewSelectorComboBox combo, int view);
}
