package trader.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ji18n.Language;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import trader.order.confirm.MouseHandler;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The exercise window: the account's options with the server's in-the-money data; an exercise
 * delivers the underlying, one out of the money is done once the user chooses to; a combination
 * order sells an option against its underlying.
 */
public class ExerciseWindowTest
{
  private TradingServer m_server;
  private ClientConfig m_config;
  private ExerciseFrame m_frame;

  @Before
  public void startProgram() throws Exception {
    File dir = Program.newSettingsDir();
    File data = new File(dir, "server.txt");
    Files.write(data.toPath(), String.join("\n", "user * DU100001", "account DU100001 USD 100000",
        "contract 5001 STK QRVX QRVX QRVX SMART NASDAQ USD - - - 0.01 1 Quorvex Software Inc",
        "contract 7001 OPT QRVX QRVX260918C00180000 QRVX SMART - USD 20260918 180 C 0.01 100 QRVX Sep 2026 180 Call",
        "contract 7002 OPT QRVX QRVX260918C00200000 QRVX SMART - USD 20260918 200 C 0.01 100 QRVX Sep 2026 200 Call",
        "price 5001 187.42", "price 7001 14.30", "price 7002 5.85",
        "position DU100001 7001 5 12.20", "position DU100001 7002 3 6.10", "").getBytes("UTF-8"));
    m_server = StandIn.start(dir, data);
    m_config = Program.start(dir);
    Program.waitFor(() -> m_config.isConnected() && m_config.getAccountManager().getPosition("DU100001", 7002) == 3);
    for (int conid : new int[] { 5001, 7001, 7002 })
      contract(conid);
    // the portfolio menu's item opens the window
    Program.onEdt(() -> jclient.action.ui2menu.MainMenuItems.createExerciseItem().doClick());
    m_frame = Program.onEdt(() -> ExerciseWindowManager.windowOf(m_config.getExerciseWindowManager()));
    Program.waitFor(() -> table().getRowCount() == 2 && table().getValueAt(0, 7) != "");
  }

  @After
  public void stopProgram() throws Exception {
    m_config.disconnect();
    Program.stop(m_config);
    m_server.stop();
  }

  private Record contract(int conid) throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    m_config.requestContractDetails(new ContractRequest(conid, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    Program.waitFor(() -> found.get() != null);
    return found.get();
  }

  private JTable table() { return m_frame.getPanel().getTable(); }

  private double position(int conid) { return m_config.getAccountManager().getPosition("DU100001", conid); }

  /**
   * Selects the option's row and presses the button of the text, in one event (a refresh of the
   * server's data in between would clear the selection), on a thread: it may open dialogs.
   */
  private void press(int conid, String button) throws Exception {
    AbstractButton b = Program.onEdt(() -> find(m_frame.getPanel(), AbstractButton.class, Language.get(button)));
    new Thread(() -> {
      try {
        Program.onEdt(() -> {
          for (int i = 0; i < table().getRowCount(); i++)
            if (m_frame.getPanel().getMoneyModel().getRow(i).getConid() == conid)
              table().setRowSelectionInterval(i, i);
          b.doClick();
        });
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }).start();
  }

  private static <T extends Component> T find(Container c, Class<T> type, String text) {
    for (Component child : c.getComponents()) {
      if (text == null ? child.getClass() == type : type.isInstance(child) && text.equals(((AbstractButton) child).getText()))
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
  public void optionsInTheMoneyAreExercisedAndOneOutOfItOnceTheUserChooses() throws Exception {
    // the 180 call is in the money (the stock trades near 187.42), the 200 call out of it
    assertTrue(Double.parseDouble((String) Program.onEdt(() -> table().getValueAt(0, 7))) > 0);
    assertTrue(Double.parseDouble((String) Program.onEdt(() -> table().getValueAt(1, 7))) < 0);
    press(7001, "Exercise");
    Program.waitFor(() -> position(7001) == 4 && position(5001) == 100);

    press(7002, "Exercise");
    assertTrue(Program.answer(JOptionPane.YES_OPTION).startsWith("Out of the money by 12."));
    Program.waitFor(() -> position(7002) == 2 && position(5001) == 200);
    assertTrue(Program.onEdt(() -> m_frame.getStatus()).endsWith("Exercised"));
  }

  @Test
  public void aCombinationOrderSellsTheOptionAgainstItsUnderlying() throws Exception {
    Program.onEdt(() -> table().setRowSelectionInterval(0, 0));
    Program.onEdt(() -> find(m_frame.getPanel(), JTextField.class, null).setText("20000"));
    press(7001, "Exercise_By_Combo");
    assertTrue(Program.answer(JOptionPane.YES_OPTION).startsWith(Language.get("Combo_order_confirm")));
    // the combination has no quotes of its own: the warning is confirmed
    AtomicReference<MouseHandler> warnings = new AtomicReference<MouseHandler>();
    Program.waitFor(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof MouseHandler && w.isShowing())
          warnings.set((MouseHandler) w);
      return warnings.get() != null;
    });
    Program.onEdt(() -> find(warnings.get().getContentPane(), AbstractButton.class, Language.get("Transmit")).doClick());
    Program.waitFor(() -> position(7001) == 4 && position(5001) == 100);
  }
}
