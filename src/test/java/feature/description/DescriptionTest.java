package feature.description;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import feature.company.ratios.RatioEntry;

import jclient.CustomTable;
import jclient.MainMenuTest;

import trader.common.tag.HeaderTag;
import trader.common.tag.HeaderTags;
import trader.common.tag.Tags;
import trader.tab.TabWindow;
import trader.workspace.WorkspaceRestartTest;

import twslaunch.Program;

/**
 * The contract description: the details page (Contract > Contract Details, for the selected quote
 * rows) shows the first contract in its primary view and the second in its secondary view, side by
 * side in halves of the window; the renderer's table of headers, details, notes and groups.
 */
public class DescriptionTest extends Program.Connected
{
  @Override
  protected boolean onQuoteMatrix(String test) { return test.startsWith("theDetailsPage"); }

  @Test
  public void theDetailsPageShowsEachContractsDescriptionInItsView() throws Exception {
    // the main matrix's first contract row (QRVX) clicked and the second Ctrl-clicked, then Contract > Contract Details
    CustomTable quotes = WorkspaceRestartTest.quotes();
    String second = Program.onEdt(() -> quotes.page().getRow(2).getRecord().getSymbol());
    click(quotes, 1, 0);
    click(quotes, 2, InputEvent.CTRL_DOWN_MASK);
    Program.waitFor(() -> m_config.selectionTracker().getSelectedRecords().length == 2);
    JMenuBar bar = Program.mainFrame().getJMenuBar();
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, HeaderTags.CONTRACT_MENU), Tags.CONTRACT_DETAILS).doClick());
    Program.waitFor(() -> panes().size() == 2 && text(panes().get(0)).contains("Quorvex Software Inc")
        && text(panes().get(1)).contains(second));
    String shown = Program.onEdt(() -> text(panes().get(0)));
    assertTrue(shown, shown.contains("NASDAQ") && shown.contains("Contract_Id"));
    assertFalse(shown.contains(second));
    // the two views share the window
    JSplitPane split = (JSplitPane)SwingUtilities.getAncestorOfClass(JSplitPane.class, panes().get(0));
    assertTrue(Program.onEdt(() -> split.getDividerLocation() * 3 > split.getWidth() && split.getDividerLocation() * 3 < split.getWidth() * 2));
  }

  /** Presses the mouse on the table's row with the modifiers. */
  private static void click(CustomTable table, int row, int modifiers) throws Exception {
    Program.onEdt(() -> {
      Rectangle cell = table.getCellRect(row, 0, true);
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
        table.dispatchEvent(new MouseEvent(table, id, System.currentTimeMillis(), modifiers | InputEvent.BUTTON1_DOWN_MASK,
            cell.x + 5, cell.y + 2, 1, false, MouseEvent.BUTTON1));
    });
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

  @Test
  public void anEmptyDetailOfATwoColumnGroupKeepsItsCellSoTheNextColumnStaysInPlace() {
    EntryList entries = new EntryList();
    entries.add(new GroupEntry(new Entry[] { new HeaderEntry(new HeaderTag("Left"), 2, "Left"),
        new DetailEntry(new HeaderTag("Alpha"), "11"), new DetailEntry(new HeaderTag("Beta"), ""),
        new HeaderEntry(new HeaderTag("Right"), 2, "Right"),
        new DetailEntry(new HeaderTag("Gamma"), "33"), new DetailEntry(new HeaderTag("Delta"), "44") }, false, 2));
    String html = new DescriptionTableRenderer().toHtml(entries, EntryFilter.ALL, true);
    // Delta's row starts with a blank cell in the left column, where Beta would be
    String row = html.substring(html.lastIndexOf("<tr>", html.indexOf("Delta")));
    assertTrue(html, row.startsWith("<tr><td colspan=4><br></td>"));
  }
}
