package portfolio;

import java.awt.event.MouseEvent;

import jclient.CustomTable;
import jclient.CustomTableModel;

/**
 * The table of the model setup page: a row for each model of the account; its popup creates and
 * deletes models.
 */
@SuppressWarnings("serial")
class PortfolioMainPanel$ModelSetupTable extends CustomTable
{
  final PortfolioPanel2 owner;

  PortfolioMainPanel$ModelSetupTable(PortfolioPanel2 owner, CustomTableModel model)
  {
    super(model);
    this.owner = owner;
    setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
  }

  protected void onPopupTrigger(MouseEvent e)
  {
    int row = rowAtPoint(e.getPoint());
    if (row >= 0)
      setRowSelectionInterval(row, row);
    PortfolioPanel2.getPopupProviderOf(owner).createPopup().showAt(this, e.getPoint());
  }

  public boolean sortingPossible() { return false; }
}
