package portfolio;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jutils.StringUtils;

/**
 * Passes changes of the investment table to the controller, after the event.
 */
class ControllerTableListener implements TableModelListener
{
  final PortfolioController controller;

  ControllerTableListener(PortfolioController controller)
  {
    this.controller = controller;
  }

  public void tableChanged(TableModelEvent e)
  {
    StringUtils.runLater(new TableModelEventRunnable(this, e));
  }
}
