package com.ib.nia.omed.view.volcurve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.omed.model.YieldCurveModel;
import com.ib.nia.omed.model.control.ModelController;
import com.ib.nia.omed.view.seriesnav.LendingYieldPanel;

import trader.quotematrix.QuoteMatrixBase;
import twslaunch.Program;

/**
 * The lending yield tab of a product's frame, on the option analytics page opened from the menu for
 * the stock clicked in the quote matrix: it stays shown while the curves follow the prices; values
 * typed in go into the model (text that is not a number, or a negative one, is refused), Apply sends
 * a valid curve to the model controller and refuses an invalid one with a message, Reset goes back to
 * the applied curve.
 */
public class LendingYieldTest extends QuoteMatrixBase
{
  private static JFormattedTextField field(Container c, String tip, boolean editable) {
    return Program.find(c, JFormattedTextField.class, f -> tip.equals(f.getToolTipText()) && f.isEditable() == editable);
  }

  @Test
  public void editedValuesAreCheckedAppliedAndReset() throws Exception {
    ContractID id = new ContractID(5001);
    // the curve applied to the stock earlier
    ModelController.getInstance().applyInterestCurve(id, new InterestCurve(50, 30, 90));
    VolCurveDesktop desktop = VolCurveTest.openFromMenu("QRVX");
    LendingYieldPanel panel = Program.onEdt(() -> Program.find(desktop, LendingYieldPanel.class));
    JTabbedPane tabs = Program.onEdt(() -> (JTabbedPane) SwingUtilities.getAncestorOfClass(JTabbedPane.class, panel));
    // its tab, clicked once the expiry's curve is in (adding a curve shows the curves tab), stays shown while the curves follow the prices
    Program.waitFor(() -> tabs.isShowing() && VolCurveDesktop.frameContentOf(desktop, id).getSettingsPanel().getCurves().size() == 1);
    Program.onEdt(() -> {
      Rectangle tab = tabs.getBoundsAt(1);
      for (int type : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
        tabs.dispatchEvent(new MouseEvent(tabs, type, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, tab.x + 5, tab.y + 5, 1, false, MouseEvent.BUTTON1));
    });
    Thread.sleep(2000);
    assertTrue(Program.onEdt(() -> panel.isShowing()));
    YieldCurveModel model = panel.getModel();
    JFormattedTextField rate = field(panel, "Stock lending yield", false);
    JFormattedTextField second = field(panel, "Stock lending yield", true);
    JFormattedTextField zero = field(panel, "Time when the rate decreases to zero", true);
    assertEquals(50.0, model.getRate(), 0);

    Program.onEdt(() -> {
      for (String bad : new String[] { "abc", "-5", "12x" }) {
        second.setText(bad);
        try {
          second.commitEdit();
          throw new AssertionError("accepted " + bad);
        } catch (ParseException e) {
          // refused
        }
      }
      assertEquals(50.0, model.getRate(), 0);
      second.setText("75");
      try {
        second.commitEdit();
      } catch (ParseException e) {
        throw new AssertionError(e);
      }
    });
    assertEquals(75.0, model.getRate(), 0);
    assertEquals(75.0, ((Number) rate.getValue()).doubleValue(), 0);
    assertTrue(model.isModified());
    assertTrue(Program.onEdt(() -> Program.button(panel, "Apply").isEnabled()));

    Program.onEdt(() -> Program.button(panel, "Apply").doClick());
    assertEquals(new InterestCurve(75, 30, 90), ModelController.getInstance().getInterestCurve(id));
    assertFalse(model.isModified());

    // a zero time before the linear start is not a curve: Apply says so and sends nothing
    Program.onEdt(() -> zero.setValue(Double.valueOf(10)));
    javax.swing.SwingUtilities.invokeLater(() -> Program.button(panel, "Apply").doClick());
    assertEquals("Inavlid model yield curve!", Program.answer(JOptionPane.OK_OPTION));
    assertEquals(new InterestCurve(75, 30, 90), ModelController.getInstance().getInterestCurve(id));

    // Reset goes back to the applied curve
    Program.onEdt(() -> Program.button(panel, "Reset").doClick());
    assertEquals(90.0, model.getZeroTime(), 0);
    assertEquals(90.0, ((Number) zero.getValue()).doubleValue(), 0);
  }
}
