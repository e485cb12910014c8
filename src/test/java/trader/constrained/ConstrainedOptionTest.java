package trader.constrained;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import jclient.CustomTable;
import jclient.Record;

import pelbetec.ShowDetailsAction;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;
import trader.workspace.WorkspaceRestartTest;

import twslaunch.Program;

import veldaren.table.sparse.SparseTable;

/**
 * Quote Details (a quote row's ticker menu) of a second contract while one window is open: the picker asks whether to open a
 * new window or refresh the open one, which then shows and is titled by the new contract; with "do
 * not ask again" the choice is kept and not asked again.
 */
public class ConstrainedOptionTest extends Program.Connected
{
  /** The contracts the open Quote Details windows show (the workspace's empty details panel left out). */
  private static List<Record> shown() {
    List<Record> records = new ArrayList<Record>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing())
        for (SparseTable t : Program.findAll(w, SparseTable.class))
          if (!Record.isPlaceholder(t.getSparseModel().getDataModel().getRecordRow().getRecord()))
            records.add(t.getSparseModel().getDataModel().getRecordRow().getRecord());
    return records;
  }

  /** The titles of the showing Quote Details windows. */
  private static List<String> titles() {
    List<String> titles = new ArrayList<String>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && Program.findAll(w, SparseTable.class).stream()
          .anyMatch(t -> !Record.isPlaceholder(t.getSparseModel().getDataModel().getRecordRow().getRecord())))
        titles.add(((TabWindow) w).getTitle());
    return titles;
  }

  @Override
  protected boolean onQuoteMatrix(String test) { return true; }

  @Test
  public void theUserChoosesToRefreshTheWindowAndTheChoiceIsKept() throws Exception {
    // Details from the ticker menus of the first three contract rows of the main matrix
    CustomTable quotes = WorkspaceRestartTest.quotes();
    Record first = record(quotes, 1), second = record(quotes, 2), third = record(quotes, 3);
    WorkspaceRestartTest.popup(quotes, 1, ShowDetailsAction.class);
    Program.waitFor(() -> shown().size() == 1 && shown().get(0) == first);

    // a second contract: the picker asks; refresh, and do not ask again
    WorkspaceRestartTest.popup(quotes, 2, ShowDetailsAction.class);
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
    WorkspaceRestartTest.popup(quotes, 3, ShowDetailsAction.class);
    Program.waitFor(() -> shown().size() == 1 && shown().get(0) == third);
  }

  private static Record record(CustomTable table, int row) throws Exception {
    return Program.onEdt(() -> table.page().getRow(row).getRecord());
  }
}
