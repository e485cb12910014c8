package jalrotor.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

import jalrotor.def.AccountSpec;

import jclient.page.Page;

import ji18n.Language;

import jutils.StringUtils;

import portfolio.PortfolioTablePane;

import twslaunch.Program;

/**
 * The accounts-by-model page of all accounts (the Portfolio item, "Accounts" in its header): the
 * total row, then a row per account with the market value (net liquidation) of each of its models
 * (GROWTH, and Core: the part outside the models) and the model's share of the account's net
 * liquidation.
 */
public class AccountsByModelTest extends Program.Connected
{
  @Test
  public void eachAccountShowsItsModelsMarketValueAndShareOfNetLiquidation() throws Exception {
    Program.waitFor(() -> m_config.isConnected() && m_config.getAccountManager().getValue("DU100002", "NetLiquidation") != null);
    m_config.getAccountManager().setAccountSpec(AccountSpec.ALL);
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.PORTFOLIO));
    String label = Language.getString("Accounts");
    JComboBox combo = Program.waitForComponent(JComboBox.class, c -> c.isShowing() && has(c, label));
    Program.onEdt(() -> combo.setSelectedItem(label));
    PortfolioTablePane pane = Program.waitForComponent(PortfolioTablePane.class, Component::isShowing);
    AccountSummaryModel model = Program.onEdt(() -> (AccountSummaryModel) ((JTable) pane.getViewport().getView()).getModel());
    Program.waitFor(() -> row(model, "DU100001") != null && row(model, "DU100001").getValue("GROWTH") > 0
        && row(model, "DU100001").getValue("Core") > 0 && row(model, "DU100002") != null);
    Program.onEdt(() -> {
      assertTrue(model.getRows().get(0) instanceof AllAccountsRow);
      assertEquals(6, model.getColumns().size()); // GROWTH and Core: model, market value, share
      AccountRow one = row(model, "DU100001");
      double growth = one.getValue("GROWTH"), core = one.getValue("Core");
      double net = Double.parseDouble(m_config.getAccountManager().getValue("DU100001", "NetLiquidation"));
      assertEquals(net, growth + core, net * 0.005);
      assertEquals(StringUtils.formatNumber(growth / (growth + core) * 100), one.formatPercent("GROWTH"));
      assertEquals(StringUtils.formatNumber(100), row(model, "DU100002").formatPercent("Core"));
    });
  }

  private static AccountRow row(AccountSummaryModel model, String account) {
    for (Object o : model.getRows())
      if (o instanceof AccountRow && !(o instanceof AllAccountsRow) && account.equals(((AccountRow) o).getName()))
        return (AccountRow) o;
    return null;
  }

  private static boolean has(JComboBox combo, Object item) {
    for (int i = 0; i < combo.getItemCount(); i++)
      if (item.equals(combo.getItemAt(i)))
        return true;
    return false;
  }
}
