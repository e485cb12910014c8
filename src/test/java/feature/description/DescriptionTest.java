package feature.description;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import feature.company.ratios.RatioEntry;

import jclient.Record;
import jclient.page.Page;

import trader.common.tag.HeaderTag;
import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The contract description: the details page shows the first contract in its primary view and the
 * second in its secondary view; the renderer's table of headers, details, notes and groups.
 */
public class DescriptionTest extends Program.Connected
{
  @Test
  public void theDetailsPageShowsEachContractsDescriptionInItsView() throws Exception {
    Record first = contract(5001), second = contract(5002);
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.CONTRACT_DETAILS, new Record[] { first, second }));
    Program.waitFor(() -> panes().size() == 2 && text(panes().get(0)).contains("Quorvex Software Inc")
        && text(panes().get(1)).contains("BLNQ"));
    String shown = Program.onEdt(() -> text(panes().get(0)));
    assertTrue(shown, shown.contains("NASDAQ") && shown.contains("Contract_Id"));
    assertFalse(shown.contains("BLNQ"));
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
        for (ContractDetailsPage.DetailPane pane : Program.findAll(w, ContractDetailsPage.DetailPane.class))
          if (pane.isVisible())
            panes.add(pane);
    return panes;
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
