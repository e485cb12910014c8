package jalrotor.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JTable;

import org.junit.Test;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;

import jutils.StringUtils;

import portfolio.PortfolioTablePane;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The accounts-by-model pane of all accounts: the total row, then a row per account with the
 * market value (net liquidation) of each of its models (GROWTH, and Core: the part outside the
 * models) and the model's share of the account's net liquidation.
 */
public class AccountsByModelTest
{
  @Test
  public void eachAccountShowsItsModelsMarketValueAndShareOfNetLiquidation() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected() && config.getAccountManager().getValue("DU100002", "NetLiquidation") != null);
      config.getAccountManager().setAccountSpec(AccountSpec.ALL);
      PortfolioTablePane pane = Program.onEdt(() -> new PortfolioTablePane());
      AccountSummaryModel model = Program.onEdt(() -> (AccountSummaryModel) ((JTable) pane.getViewport().getView()).getModel());
      Program.onEdt(() -> pane.setActive(true));
      Program.waitFor(() -> row(model, "DU100001") != null && row(model, "DU100001").getValue("GROWTH") > 0
          && row(model, "DU100001").getValue("Core") > 0 && row(model, "DU100002") != null);
      Program.onEdt(() -> {
        assertTrue(model.getRows().get(0) instanceof AllAccountsRow);
        assertEquals(6, model.getColumns().size()); // GROWTH and Core: model, market value, share
        AccountRow one = row(model, "DU100001");
        double growth = one.getValue("GROWTH"), core = one.getValue("Core");
        double net = Double.parseDouble(config.getAccountManager().getValue("DU100001", "NetLiquidation"));
        assertEquals(net, growth + core, net * 0.005);
        assertEquals(StringUtils.formatNumber(growth / (growth + core) * 100), one.formatPercent("GROWTH"));
        assertEquals(StringUtils.formatNumber(100), row(model, "DU100002").formatPercent("Core"));
      });
      Program.onEdt(() -> pane.deactivate());
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  private static AccountRow row(AccountSummaryModel model, String account) {
    for (Object o : model.getRows())
      if (o instanceof AccountRow && !(o instanceof AllAccountsRow) && account.equals(((AccountRow) o).getName()))
        return (AccountRow) o;
    return null;
  }
}
