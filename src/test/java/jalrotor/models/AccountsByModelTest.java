package jalrotor.models;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import jalrotor.def.AccountSpec;

import jclient.page.Page;

import ji18n.Language;

import portfolio.PortfolioTablePane;

import twslaunch.Program;

/**
 * The accounts-by-model page of all accounts (the Portfolio item, "Accounts" in its header): the
 * total row, then a row per account with, for each of its models (GROWTH, and Core: the part
 * outside the models), the model, its market value (net liquidation) and its share of the
 * account's net liquidation.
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
    JTable table = Program.onEdt(() -> (JTable) pane.getViewport().getView());
    JTable names = Program.onEdt(() -> (JTable) pane.getRowHeader().getView());
    String growth = AccountSpec.displayNameFor("GROWTH"), core = AccountSpec.displayNameFor("Core");
    Program.waitFor(() -> table.getColumnCount() == 6 && row(names, "DU100002") > 0
        && number(cell(table, row(names, "DU100001"), column(table, row(names, "DU100001"), growth) + 1)) > 0
        && number(cell(table, row(names, "DU100001"), column(table, row(names, "DU100001"), core) + 1)) > 0);
    Program.onEdt(() -> {
      List<String> headers = new ArrayList<String>();
      for (int c = 0; c < table.getColumnCount(); c++)
        headers.add(table.getColumnName(c));
      String model = Language.get("Model"), value = Language.get("Market_Value"), share = Language.get("Net_Liquidation_Value_Pect");
      assertEquals(List.of(model, value, share, model, value, share), headers);
      assertEquals(List.of("ALL", "DU100001"), List.of(cell(names, 0, 0), cell(names, 1, 0))); // the total row first
      int one = row(names, "DU100001"), g = column(table, one, growth), k = column(table, one, core);
      double net = Double.parseDouble(m_config.getAccountManager().getValue("DU100001", "NetLiquidation"));
      double growthValue = number(cell(table, one, g + 1)), coreValue = number(cell(table, one, k + 1));
      assertEquals(net, growthValue + coreValue, net * 0.005);
      assertEquals(growthValue / (growthValue + coreValue) * 100, number(cell(table, one, g + 2)), 0.01);
      assertEquals(100, number(cell(table, row(names, "DU100002"), k + 2)), 0);
    });
  }

  /** The text the table shows in the cell. */
  private static String cell(JTable table, int row, int column) {
    return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
  }

  private static double number(String text) {
    try {
      return NumberFormat.getNumberInstance().parse(text).doubleValue();
    } catch (java.text.ParseException e) {
      return Double.NaN;
    }
  }

  /** The row of the account in the row header; -1 when none. */
  private static int row(JTable names, String account) {
    for (int r = 0; r < names.getRowCount(); r++)
      if (account.equals(cell(names, r, 0)))
        return r;
    return -1;
  }

  /** The column that shows the model in the row; -1 when none. */
  private static int column(JTable table, int row, String model) {
    for (int c = 0; row >= 0 && c < table.getColumnCount(); c++)
      if (model.equals(cell(table, row, c)))
        return c;
    return -1;
  }

  private static boolean has(JComboBox combo, Object item) {
    for (int i = 0; i < combo.getItemCount(); i++)
      if (item.equals(combo.getItemAt(i)))
        return true;
    return false;
  }
}
