package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import jclient.CurrencySelector;
import jclient.TableRow;

import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The currency of the portfolio window's tool bar: the page shows the open positions of unexpired
 * contracts priced in the chosen currency, or in the account's base currency.
 */
public class CurrencyViewTest extends Program.Connected
{
  @Test
  public void thePageShowsThePositionsOfTheChosenCurrency() throws Exception {
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    PortfolioWindow window = PortfolioPageTest.window();
    PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
    Program.waitFor(() -> page.getRowCount() == 3 && PortfolioPageTest.row(page, 5001).getRecord() != null
        && PortfolioPageTest.row(page, 5003).getRecord() != null && PortfolioPageTest.row(page, 6001).getRecord() != null);
    CurrencySelector selector = Program.onEdt(() -> {
      for (Window w : Window.getWindows()) {
        CurrencySelector found = w instanceof TabWindow && w.isShowing() ? Program.find(w, CurrencySelector.class) : null;
        if (found != null)
          return found;
      }
      return null;
    });
    assertNotNull(selector);
    // the future expired in June 2026: from then on it is left out
    boolean futureExpired = Program.onEdt(() -> PortfolioPageTest.row(page, 6001).getRecord().isExpired());
    List<Integer> expected = futureExpired ? List.of(5001, 5003) : List.of(5001, 5003, 6001);

    Program.onEdt(() -> {
      selector.showPopup();
      selector.hidePopup();
      selector.setSelectedItem("USD");
    });
    assertEquals("USD", Program.onEdt(() -> selector.getSelectedCurrency()));
    assertEquals(expected, Program.onEdt(() -> shown(page)));

    // the account's base currency is USD: the same positions
    Program.onEdt(() -> selector.setSelectedItem(CurrencySelector.BASE));
    assertEquals(expected, Program.onEdt(() -> shown(page)));
  }

  private static List<Integer> shown(PortfolioPage page) {
    List<Integer> conids = new ArrayList<Integer>();
    for (int i = 0; i < page.getRowCount(); i++) {
      TableRow row = page.getRow(i);
      conids.add(row.getRecord().getConid());
    }
    conids.sort(null);
    return conids;
  }
}
