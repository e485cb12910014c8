package feature.description;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import feature.company.ratios.RatioEntry;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;
import jclient.page.Page;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import trader.common.tag.HeaderTag;
import trader.tab.TabWindow;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The contract description: the details page shows the first contract in its primary view and the
 * second in its secondary view; the renderer's table of headers, details, notes and groups.
 */
public class DescriptionTest
{
  @Test
  public void theDetailsPageShowsEachContractsDescriptionInItsView() throws Exception {
    java.io.File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      Record first = contract(config, 5001), second = contract(config, 5002);
      Program.onEdt(() -> config.getPageOpener().openPage(Page.CONTRACT_DETAILS, new Record[] { first, second }));
      Program.waitFor(() -> panes().size() == 2 && text(panes().get(0)).contains("Quorvex Software Inc")
          && text(panes().get(1)).contains("BLNQ"));
      String shown = Program.onEdt(() -> text(panes().get(0)));
      assertTrue(shown, shown.contains("NASDAQ") && shown.contains("Contract_Id"));
      assertFalse(shown.contains("BLNQ"));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  private static Record contract(ClientConfig config, int conid) throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    config.requestContractDetails(new ContractRequest(conid, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    Program.waitFor(() -> found.get() != null);
    return found.get();
  }

  /** The text the view shows, with its non-breaking spaces as spaces. */
  private static String text(ContractDetailsPage.DetailPane pane) {
    try {
      return pane.getDocument().getText(0, pane.getDocument().getLength()).replace('\u00a0', ' ');
    } catch (javax.swing.text.BadLocationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static List<ContractDetailsPage.DetailPane> panes() {
    List<ContractDetailsPage.DetailPane> panes = new ArrayList<ContractDetailsPage.DetailPane>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing())
        collect(w, panes);
    return panes;
  }

  private static void collect(Container c, List<ContractDetailsPage.DetailPane> panes) {
    for (Component child : c.getComponents()) {
      if (child instanceof ContractDetailsPage.DetailPane && child.isVisible())
        panes.add((ContractDetailsPage.DetailPane)child);
      else if (child instanceof Container)
        collect((Container)child, panes);
    }
  }

  @Test
  public void theTableHasTitlesDetailsNotesAndGroupedRatios() {
    EntryList entries = new EntryList();
    entries.add(new HeaderEntry(new HeaderTag("Valuation"), 1, "Valuation"));
    entries.add(new DetailEntry(new HeaderTag("Employees"), "12 650"));
    entries.add(Entry.SEPARATOR);
    entries.add(Entry.SEPARATOR);
    entries.add(new NoteEntry("terms_note", "Figures in millions", new String[] { "fiscal years" }, false));
    entries.add(new GroupEntry(new Entry[] { new HeaderEntry(new HeaderTag("Ratios"), 2, ""),
        new DetailEntry(new HeaderTag("PE"), new RatioEntry(new HeaderTag("TTM"), "31.4")) }, false, 1));
    String html = new DescriptionTableRenderer().toHtml(entries, EntryFilter.ALL, true);
    assertTrue(html, html.contains("font-size:large;color:blue;font-weight:bold\">Valuation</span>"));
    assertTrue(html, html.contains("<b>12&#160;650"));
    // two separators make one blank row
    assertTrue(html, html.indexOf("<td colspan=4><br></td>") == html.lastIndexOf("<td colspan=4><br></td>"));
    assertTrue(html, html.contains("<span style=\"font-size:small;\">Figures in millions</span>"));
    assertTrue(html, html.contains("PE&nbsp;-&nbsp;TTM") && html.contains("31.4"));
  }
}
