/*
 * Two tests, each on a program started with new settings. The first builds a two-leg spread with
 * leg ratios 2 and 1, opens an InterMarketPanel on it and edits the ratio cells through its model.
 * The second fills a HotkeyMgr with one bound hotkey and one custom hotkey, then replaces a row
 * while the panel shows only custom hotkeys.
 */
package pelbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.JOptionPane;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.Record;

import jcomb.ComboLeg;
import jcomb.Legs;

import jfix.FieldSet;

import pelbetec.selection.Context;

import twslaunch.Program;

/**
 * The ratio editor refuses a ratio that is no number and sets the shared multiplier from a good
 * one; replacing a row of the custom-only hotkey view replaces that row's hotkey.
 */
public class HotkeyRulesTest
{
  @Test
  public void theRatioEditorRefusesTextThatIsNoNumberAndSharesAGoodRatio() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    try {
      Record spread = new Record(99, "SPREAD", FieldSet.COMBO, "SMART", "USD");
      Legs legs = new Legs();
      // Leg A has ratio 2 and leg B ratio 1; a value typed into A's row is read against this 2.
      legs.add(new ComboLeg(new Record(1, "A", FieldSet.STOCK, "SMART", "USD"), true, 2));
      legs.add(new ComboLeg(new Record(2, "B", FieldSet.STOCK, "SMART", "USD"), false, 1));
      spread.setLegs(legs);
      InterMarketPanel panel = Program.onEdt(() -> new InterMarketPanel(spread));
      MarketRatioModel model = InterMarketPanel.modelOf(panel);

      // invokeLater keeps the test thread free to answer the error dialog that the refused text
      // opens.
      SwingUtilities.invokeLater(() -> model.setValueAt("two", 0, 1));
      assertEquals("Inter_Mkt_Ratio_Err", Program.answer(JOptionPane.OK_OPTION));
      // After the refusal the ratio stays at 1.0.
      assertEquals(1.0, panel.getRatio(), 0);

      // Spaces around the number are accepted. Leg A's 6 over its 2 gives a ratio of 3.0, and leg
      // B's 1 times 3 is shown as "3".
      Program.onEdt(() -> model.setValueAt(" 6 ", 0, 1));
      assertEquals(3.0, panel.getRatio(), 0);
      assertEquals("3", Program.onEdt(() -> model.getValueAt(1, 1)));
    } finally {
      Program.stop(config);
    }
  }

  @Test
  public void replacingARowOfTheCustomOnlyViewReplacesThatHotkey() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    try {
      HotkeyMgr mgr = new HotkeyMgr();
      HotkeyAction details = new ShowDetailsAction();
      HotkeyAction fx = new ShowFxTraderAction();
      mgr.bind(KeyStroke.getKeyStroke(KeyEvent.VK_D, 0), details);
      Hotkey custom = new Hotkey(fx, new HotkeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_X, 0)), null, true);
      mgr.getHotkeys().add(custom);
      HotkeySettingsPanel panel = Program.onEdt(() -> new HotkeySettingsPanel(mgr, Context.MAIN_MENU));
      // In the custom-only view, row 0 is the FX hotkey, although it sits at index 1 in the
      // manager's list.
      Program.onEdt(() -> panel.getCustomOnlyBox().setSelected(true));

      Hotkey replacement = new Hotkey(fx, new HotkeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_Y, 0)), null, true);
      // Row 0 of the view has to map back to list index 1, so the details hotkey at index 0 stays
      // and only the custom one is replaced.
      Program.onEdt(() -> panel.replaceHotkey(0, replacement));
      assertEquals(2, mgr.getHotkeys().size());
      assertSame(details, mgr.getHotkeys().get(0).getAction());
      assertSame(replacement, mgr.getHotkeys().get(1));
    } finally {
      Program.stop(config);
    }
  }
}
