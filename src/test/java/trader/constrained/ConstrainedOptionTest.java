package trader.constrained;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import belvalio.WindowGroup;

import jclient.Record;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

import twslaunch.Program;

import veldaren.table.sparse.SparseTable;

/**
 * Quote Details of a second contract while one window is open: the picker asks whether to open a
 * new window or refresh the open one, which then shows and is titled by the new contract; with "do
 * not ask again" the choice is kept and not asked again.
 */
public class ConstrainedOptionTest extends Program.Connected
{
  /** The contracts the open Quote Details windows show. */
  private static List<Record> shown() {
    List<Record> records = new ArrayList<Record>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing())
        for (SparseTable t : Program.findAll(w, SparseTable.class))
          records.add(t.getSparseModel().getDataModel().getRecordRow().getRecord());
    return records;
  }

  /** The titles of the showing Quote Details windows. */
  private static List<String> titles() {
    List<String> titles = new ArrayList<String>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && !Program.findAll(w, SparseTable.class).isEmpty())
        titles.add(((TabWindow) w).getTitle());
    return titles;
  }

  @Test
  public void theUserChoosesToRefreshTheWindowAndTheChoiceIsKept() throws Exception {
    Record first = contract(5001), second = contract(5002), third = contract(5003);
    Program.onEdt(() -> m_config.getWindowManager().getQuoteMatrixFrame().open(first, WindowGroup.GROUP_NONE));
    Program.waitFor(() -> shown().size() == 1 && shown().get(0) == first);

    // a second contract: the picker asks; refresh, and do not ask again
    Program.onEdt(() -> javax.swing.SwingUtilities.invokeLater(
        () -> m_config.getWindowManager().getQuoteMatrixFrame().open(second, WindowGroup.GROUP_NONE)));
    ConstrainedOptionDialog dialog = Program.waitForComponent(ConstrainedOptionDialog.class);
    Program.onEdt(() -> {
      Program.button(dialog, HeaderTags.REFRESH_QUOTE_DETAILS.getText()).doClick();
      Program.button(dialog, HeaderTags.DO_NOT_ASK_AGAIN.getText()).doClick();
      Program.button(dialog, HeaderTags.OK.getText()).doClick();
    });
    Program.waitFor(() -> shown().size() == 1 && shown().get(0) == second);
    // the refreshed window is titled by its new contract
    Program.waitFor(() -> titles().equals(List.of(second.id())));
    assertEquals(ConstrainedFrameOption.REFRESH_QUOTE_DETAILS.id(), (int) Program.onEdt(() ->
        m_config.getSettings().getTraderSettings().getConfigs().getQuoteDetailsConfig().getQuoteDetailsOpenOption()));

    // the next contract refreshes the window without asking
    Program.onEdt(() -> m_config.getWindowManager().getQuoteMatrixFrame().open(third, WindowGroup.GROUP_NONE));
    Program.waitFor(() -> shown().size() == 1 && shown().get(0) == third);
  }
}
