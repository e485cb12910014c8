package portfolio;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jalrotor.models.CreateModelDialog;

import jclient.ClientConfig;

import jfix.FixCashTransferRequest;
import jfix.ModelRequests;

import jutils.StringUtils;

import trader.action.PanelAction;
import trader.common.tag.Tag;

/**
 * Asks for a new model's name, description and starting cash, then has the server create it (and
 * move the starting cash to it).
 */
@SuppressWarnings("serial")
class CreateModelAction extends PanelAction
{
  final PortfolioPanel2 owner;

  CreateModelAction(PortfolioPanel2 owner, Tag tag)
  {
    super(owner, tag);
    this.owner = owner;
  }

  public void perform(ActionEvent e)
  {
    Window w = SwingUtilities.getWindowAncestor(owner);
    CreateModelDialog dialog = w instanceof JDialog ? new CreateModelDialog((JDialog) w, true) : new CreateModelDialog((JFrame) w, true);
    dialog.setVisible(true);
    if (dialog.isOk())
      create(dialog.getModelName(), dialog.getDescription(), dialog.getStartingCash());
  }

  /** Has the server create the model of the account shown, with the starting cash moved to it. */
  static void create(String name, String description, double startingCash)
  {
    String account = ClientConfig.getInstance().getAccountManager().getAccountName();
    if (!ModelRequests.createModel(account, name, description)) {
      StringUtils.warn("Model " + name + " not created: no connection");
      return;
    }
    if (startingCash > 0)
      ClientConfig.getInstance().getAccountSession().getModelManager().requestCashTransfer(new FixCashTransferRequest(account, "", name, startingCash), r -> {
        if (r.isError())
          StringUtils.runLater(() -> StringUtils.showError(ClientConfig.getMainFrame(), r.getErrorText()));
      });
  }
}
