package portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;

import org.junit.Test;

import jclient.CurrencySelector;
import jclient.MainMenuTest;
import jclient.TableRow;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tags;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The currency of the portfolio window's tool bar: the page shows the open positions of unexpired
 * contracts priced in the chosen currency, or in the account's base currency (the first choice).
 */
public class CurrencyViewTest extends Program.Connected
{
  @Test
  public void thePageShowsThePositionsOfTheChosenCurrency() throws Exception {
    jclient.MainFrame main = Program.mainFrame();
    JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, Tags.ANALYTICS_MENU), HeaderTags.PORTFOLIO).doClick());
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    PortfolioWindow window = PortfolioPageTest.window();
    PortfolioPage page = (PortfolioPage) Program.onEdt(() -> window.getPage());
    Program.waitFor(() -> page.getPositionRows().size() == 3 && PortfolioPageTest.row(page, 5001).getRecord() != null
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
    // the future (June 2029) is not expired: it shows with the stocks
    List<Integer> expected = List.of(5001, 5003, 6001);
    // before any choice the box says BASE and the page shows the positions of the base currency (USD)
    assertEquals(CurrencySelector.BASE, Program.onEdt(() -> selector.getSelectedCurrency()));
    assertEquals(expected, Program.onEdt(() -> shown(page)));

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
