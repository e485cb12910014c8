package portfolio;

import jclient.popup.PopupMenuBase;
import jclient.popup.PopupProvider;

/**
 * Makes the model setup table's popup: create and delete a model.
 */
class ModelSetupPopupProvider implements PopupProvider
{
  final PortfolioPanel2 owner;

  ModelSetupPopupProvider(PortfolioPanel2 owner)
  {
    this.owner = owner;
  }

  public PopupMenuBase createPopup() { return new PortfolioPopupMenu(owner); }
}
