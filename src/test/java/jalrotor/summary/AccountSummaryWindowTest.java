package jalrotor.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import jclient.page.Page;

import twslaunch.Program;

/**
 * The Account Summary window (the Account item): all accounts with their models under them and
 * their values from the server; a model chosen shows the accounts under it; a single account shows
 * only its row; the market value mode shows the accounts' market values.
 */
public class AccountSummaryWindowTest extends Program.Connected
{
  @Test
  public void theSummaryShowsAccountsAndModelsAsChosenAndTheirMarketValues() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getValue("DU100002", "NetLiquidation") != null);
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.ACCOUNT_OVERVIEW));
    Program.waitFor(() -> view() != null);
    SummaryView view = view();
    SummaryTable table = view.getTable();

    // all accounts: each with its models under it, the values as the m_server sent them
    Program.waitFor(() -> names(table).contains("- DU100001") && names(table).contains("L   GROWTH") && names(table).contains(" DU100002"));
    Program.onEdt(() -> {
      int row = names(table).indexOf("- DU100001");
      assertEquals(m_config.getAccountManager().getValue("DU100001", "NetLiquidation"), table.getValueAt(row, 1));
    });

    // a model: the accounts under it
    Program.onEdt(() -> view.getSelector().select(new SummaryItem("GROWTH", SummaryPanel.SelectionType.MODEL)));
    Program.waitFor(() -> names(table).equals(List.of("- GROWTH", "L   DU100001")));

    // one account: its row alone
    Program.onEdt(() -> view.getSelector().select(new SummaryItem("DU100002", SummaryPanel.SelectionType.ACCOUNT)));
    Program.waitFor(() -> names(table).equals(List.of(" DU100002")));

    // market values of all accounts
    Program.onEdt(() -> view.getSelector().select(SummaryList.ALL));
    Program.onEdt(() -> view.setMode(SummaryView.Mode.MARKET_VALUE));
    SummaryTable values = SummaryView.getMarketValueTable(view);
    Program.waitFor(() -> names(values).equals(List.of(" DU100001", " DU100002")));
    Program.onEdt(() -> assertTrue(String.valueOf(values.getValueAt(0, 1)), "USD".equals(values.getValueAt(0, 1))));
  }

  private static List<String> names(SummaryTable table) {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < table.getRowCount(); i++)
      names.add(String.valueOf(table.getValueAt(i, 0)));
    return names;
  }

  private static SummaryView view() {
    for (Window w : Window.getWindows()) {
      SummaryView v = Program.find(w, SummaryView.class);
      if (v != null && v.isShowing())
        return v;
    }
    return null;
  }
}
