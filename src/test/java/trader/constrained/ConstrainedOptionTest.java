package trader.constrained;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import belvalio.WindowGroup;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import trader.common.tag.HeaderTags;
import trader.tab.TabWindow;

import twslaunch.Program;
import twslaunch.StandIn;

import veldaren.table.sparse.SparseTable;

/**
 * Quote Details of a second contract while one window is open: the picker asks whether to open a
 * new window or refresh the open one; with "do not ask again" the choice is kept and not asked
 * again.
 */
public class ConstrainedOptionTest
{
  private static Record contract(ClientConfig config, int conid) throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    config.requestContractDetails(new ContractRequest(conid, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    Program.waitFor(() -> found.get() != null);
    return found.get();
  }

  /** The contracts the open Quote Details windows show. */
  private static List<Record> shown() {
    List<SparseTable> tables = new ArrayList<SparseTable>();
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing())
        collect(w, tables);
    List<Record> records = new ArrayList<Record>();
    for (SparseTable t : tables)
      records.add(t.getSparseModel().getDataModel().getRecordRow().getRecord());
    return records;
  }

  private static void collect(Container c, List<SparseTable> tables) {
    for (Component child : c.getComponents()) {
      if (child instanceof SparseTable)
        tables.add((SparseTable) child);
      else if (child instanceof Container)
        collect((Container) child, tables);
    }
  }

  private static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && ((AbstractButton) child).getText().equals(text))
        return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  @Test
  public void theUserChoosesToRefreshTheWindowAndTheChoiceIsKept() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      Record first = contract(config, 5001), second = contract(config, 5002), third = contract(config, 5003);
      Program.onEdt(() -> config.getWindowManager().getQuoteMatrixFrame().open(first, WindowGroup.GROUP_NONE));
      Program.waitFor(() -> shown().size() == 1 && shown().get(0) == first);

      // a second contract: the picker asks; refresh, and do not ask again
      Program.onEdt(() -> javax.swing.SwingUtilities.invokeLater(
          () -> config.getWindowManager().getQuoteMatrixFrame().open(second, WindowGroup.GROUP_NONE)));
      AtomicReference<ConstrainedOptionDialog> dialog = new AtomicReference<ConstrainedOptionDialog>();
      Program.waitFor(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof ConstrainedOptionDialog && w.isShowing())
            dialog.set((ConstrainedOptionDialog) w);
        return dialog.get() != null;
      });
      Program.onEdt(() -> {
        Container pane = dialog.get().getContentPane();
        find(pane, AbstractButton.class, HeaderTags.REFRESH_QUOTE_DETAILS.getText()).doClick();
        find(pane, JCheckBox.class, HeaderTags.DO_NOT_ASK_AGAIN.getText()).doClick();
        find(pane, AbstractButton.class, HeaderTags.OK.getText()).doClick();
      });
      Program.waitFor(() -> shown().size() == 1 && shown().get(0) == second);
      assertEquals(ConstrainedFrameOption.REFRESH_QUOTE_DETAILS.id(), (int) Program.onEdt(() ->
          config.getSettings().getTraderSettings().getConfigs().getQuoteDetailsConfig().getQuoteDetailsOpenOption()));

      // the next contract refreshes the window without asking
      Program.onEdt(() -> config.getWindowManager().getQuoteMatrixFrame().open(third, WindowGroup.GROUP_NONE));
      Program.waitFor(() -> shown().size() == 1 && shown().get(0) == third);
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }
}
