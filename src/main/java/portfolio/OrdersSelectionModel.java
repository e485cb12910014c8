package portfolio;

import javax.swing.DefaultListSelectionModel;

/**
 * The selection of the window's orders panel: a final change that leaves a selection clears the
 * selection of the page's order table, so only one order panel has a selection.
 */
@SuppressWarnings("serial")
class OrdersSelectionModel extends DefaultListSelectionModel
{
  final PortfolioPanel2 owner;

  OrdersSelectionModel(PortfolioPanel2 owner)
  {
    this.owner = owner;
  }

  protected void fireValueChanged(int first, int last, boolean adjusting)
  {
    if (!adjusting && !isSelectionEmpty())
      PortfolioPanel2.selectOrderManagementOf(owner);
    super.fireValueChanged(first, last, adjusting);
  }
}
