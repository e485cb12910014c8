package trader.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import ji18n.Language;

import trader.order.confirm.MouseHandler;

import twslaunch.Program;

/**
 * The exercise window: the account's options with the server's in-the-money data; an exercise
 * delivers the underlying, one out of the money is done once the user chooses to; a combination
 * order sells an option against its underlying.
 */
public class ExerciseWindowTest extends Program.Connected
{
  private ExerciseFrame m_frame;

  @Override
  protected File data(File dir) throws Exception {
    File data = new File(dir, "server.txt");
    Files.write(data.toPath(), String.join("\n", "user * DU100001", "account DU100001 USD 100000",
        "contract 5001 STK QRVX QRVX QRVX SMART NASDAQ USD - - - 0.01 1 Quorvex Software Inc",
        "contract 7001 OPT QRVX QRVX260918C00180000 QRVX SMART - USD 20260918 180 C 0.01 100 QRVX Sep 2026 180 Call",
        "contract 7002 OPT QRVX QRVX260918C00200000 QRVX SMART - USD 20260918 200 C 0.01 100 QRVX Sep 2026 200 Call",
        "price 5001 187.42", "price 7001 14.30", "price 7002 5.85",
        "position DU100001 7001 5 12.20", "position DU100001 7002 3 6.10", "").getBytes("UTF-8"));
    return data;
  }

  @Before
  public void openWindow() throws Exception {
    Program.waitFor(() -> m_config.getAccountManager().getPosition("DU100001", 7002) == 3);
    for (int conid : new int[] { 5001, 7001, 7002 })
      contract(conid);
    // the portfolio menu's item opens the window
    Program.onEdt(() -> jclient.action.ui2menu.MainMenuItems.createExerciseItem().doClick());
    m_frame = Program.onEdt(() -> ExerciseWindowManager.windowOf(m_config.getExerciseWindowManager()));
    Program.waitFor(() -> table().getRowCount() == 2 && table().getValueAt(0, 7) != "");
  }

  private JTable table() { return m_frame.getPanel().getTable(); }

  private double position(int conid) { return m_config.getAccountManager().getPosition("DU100001", conid); }

  /**
   * Selects the option's row and presses the button of the text, in one event (a refresh of the
   * server's data in between would clear the selection), on a thread: it may open dialogs.
   */
  private void press(int conid, String button) throws Exception {
    AbstractButton b = Program.onEdt(() -> Program.button(m_frame.getPanel(), Language.get(button)));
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
  public void theChoiceIsAboutTheExerciseTheServerAsksAbout() throws Exception {
    // the 200 call (out of the money) is exercised, and the 180 call let lapse before the question comes
    AbstractButton exercise = Program.onEdt(() -> Program.button(m_frame.getPanel(), Language.get("Exercise")));
    AbstractButton lapse = Program.onEdt(() -> Program.button(m_frame.getPanel(), Language.get("Lapse")));
    Program.onEdt(() -> {
      for (int conid : new int[] { 7002, 7001 })
        for (int i = 0; i < table().getRowCount(); i++)
          if (m_frame.getPanel().getMoneyModel().getRow(i).getConid() == conid) {
            table().setRowSelectionInterval(i, i);
            (conid == 7002 ? exercise : lapse).doClick();
          }
    });
    assertTrue(Program.answer(JOptionPane.YES_OPTION).contains("Exercise 1 of 7002"));
    Program.waitFor(() -> position(7002) == 2 && position(7001) == 4);
  }

  @Test
  public void aCombinationOrderSellsTheOptionAgainstItsUnderlying() throws Exception {
    Program.onEdt(() -> table().setRowSelectionInterval(0, 0));
    Program.onEdt(() -> Program.find(m_frame.getPanel(), JTextField.class, f -> f.getClass() == JTextField.class).setText("20000"));
    press(7001, "Exercise_By_Combo");
    // the confirmation shows the limit order at the price typed
    String confirm = Program.answer(JOptionPane.YES_OPTION);
    assertTrue(confirm, confirm.startsWith(Language.get("Combo_order_confirm")) && confirm.contains(" LMT 20000.0 DU100001"));
    // the combination has no quotes of its own: the warning is confirmed
    MouseHandler warnings = Program.waitForComponent(MouseHandler.class);
    Program.onEdt(() -> Program.button(warnings, Language.get("Transmit")).doClick());
    Program.waitFor(() -> position(7001) == 4 && position(5001) == 100);
  }
}
