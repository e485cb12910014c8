/*
 * Opens the mutual fund dialog through its action on the event thread and checks its family list
 * and its empty-table overlay. It then selects a family and waits for that family's funds to fill
 * the rows and for the overlay to clear.
 */
package belvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.Test;

import jclient.MainFrame;

import jsecdef.NewsTopicItem;

import pelbetec.ShowMutualFundsAction;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

import veldaren.OverlayPanel;

/**
 * The mutual fund browser opened by its hotkey action: it offers the server's fund families, shows
 * "no mutual funds" while its table is empty, and picking a family fills the table with its funds.
 */
public class MutualFundDlgTest extends Program.Connected
{
  @Test
  public void pickingAFundFamilyFillsTheTableWithItsFunds() throws Exception {
    MainFrame main = Program.mainFrame();
    Program.onEdt(() -> new ShowMutualFundsAction().run(m_config, main));
    MutualFundDlg dialog = Program.waitForComponent(MutualFundDlg.class);
    JList families = Program.onEdt(() -> Program.find(dialog, JList.class));
    // The model is read on the event thread, and the order of the families must match as well as
    // their names.
    assertEquals(Arrays.asList("Valorgrove Funds", "Candell Investments"), Program.onEdt(() -> {
      List<Object> values = new ArrayList<Object>();
      for (int i = 0; i < families.getModel().getSize(); i++)
        values.add(families.getModel().getElementAt(i));
      return values;
    }));
    OverlayPanel overlay = (OverlayPanel)dialog.getOverlay();
    // With no rows yet, the overlay shows the no-funds text.
    assertEquals(HeaderTags.NO_MUTUAL_FUNDS.getText(), Program.onEdt(() -> overlay.getShownMessage()));

    // Passing false leaves the list unscrolled; the selection alone must load the funds.
    Program.onEdt(() -> families.setSelectedValue("Valorgrove Funds", false));
    Program.waitFor(() -> dialog.getRows().size() == 2);
    List<String> symbols = new ArrayList<String>();
    for (NewsTopicItem fund : dialog.getRows())
      symbols.add(fund.getSymbol());
    assertEquals(Arrays.asList("VLRGX", "VLRBX"), symbols);
    // A null message means the overlay shows nothing once rows exist.
    assertNull(Program.onEdt(() -> overlay.getShownMessage()));
  }
}
