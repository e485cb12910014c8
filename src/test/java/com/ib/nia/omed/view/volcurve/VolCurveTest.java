package com.ib.nia.omed.view.volcurve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;

import org.junit.Test;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.VolModel;
import com.ib.nia.omed.model.control.ModelController;

import jclient.MainFrame;
import jclient.MainMenuTest;
import trader.common.tag.Tags;
import trader.quotematrix.QuoteMatrixBase;
import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The option analytics page of a stock, opened from the main window's Analytics menu for the row
 * clicked in the quote matrix: a volatility curve desktop with a frame for the stock, whose curve
 * (implied volatility by strike) is solved from the stand-in's option prices; the frame is found
 * again by its contract, and closing it closes the contract's models.
 */
public class VolCurveTest extends QuoteMatrixBase
{
  private final String m_expiry = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 365L * 86400000L));
  private final String m_later = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 730L * 86400000L));

  /** Clicks the symbol's row in the quote matrix, then Analytics > Option Analytics in the main window; the desktop that opens (with its frames). */
  static VolCurveDesktop openFromMenu(String symbol) throws Exception {
    clickRow(symbol);
    MainFrame main = Program.mainFrame();
    JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
    Program.onEdt(() -> MainMenuTest.item(MainMenuTest.menu(bar, Tags.ANALYTICS_MENU), Tags.OPTION_ANALYTICS).doClick());
    return Program.waitForComponent(VolCurveDesktop.class, d -> d.getAllFrames().length > 0);
  }

  /**
   * The stand-in's data with two options of the stock that expire in a year, and two that expire
   * in two years, the first of them at a price above the stock's (no volatility gives it).
   */
  @Override
  protected File data(File dir) throws Exception {
    File data = new File(dir, "stubs");
    data.mkdir();
    for (File f : StandIn.DATA.getAbsoluteFile().getParentFile().listFiles())
      if (f.isFile())
        Files.copy(f.toPath(), new File(data, f.getName()).toPath());
    File serverData = new File(data, StandIn.DATA.getName());
    Files.write(serverData.toPath(), ("\ncontract 7901 OPT QRVX QRVXC200 QRVX SMART - USD " + m_expiry + " 200 C 0.01 100 QRVX 200 Call\n"
        + "contract 7902 OPT QRVX QRVXP170 QRVX SMART - USD " + m_expiry + " 170 P 0.01 100 QRVX 170 Put\n"
        + "contract 7903 OPT QRVX QRVXC150 QRVX SMART - USD " + m_later + " 150 C 0.01 100 QRVX 150 Call\n"
        + "contract 7904 OPT QRVX QRVXP170L QRVX SMART - USD " + m_later + " 170 P 0.01 100 QRVX 170 Put\n"
        + "price 7901 18.60\nprice 7902 9.40\nprice 7903 250\nprice 7904 14.10\n").getBytes("UTF-8"), StandardOpenOption.APPEND);
    return serverData;
  }

  @Test
  public void theVolModelOfAStockIsShownAndNavigated() throws Exception {
    VolCurveDesktop desktop = openFromMenu("QRVX");
    ContractID id = new ContractID(5001);

    // a curve for each expiry (the stand-in's own options too): a volatility for each strike, from
    // the options' prices; the later expiry's curve is shown too, with the one strike that solves
    Program.waitFor(() -> desktop.frameContentOf(desktop, id) != null
        && desktop.frameContentOf(desktop, id).getSettingsPanel().getCurves().size() == 3);
    Program.waitFor(() -> model(id, m_expiry).getPoints().size() == 2);
    VolModel model = model(id, m_expiry);
    for (Object vol : model.getPoints().values())
      assertTrue(vol.toString(), ((Double) vol) > 0.05 && ((Double) vol) < 2);
    assertEquals(1, model(id, m_later).getPoints().size());
    assertTrue(Program.onEdt(() -> desktop.getVolatilityMenu().isEnabled()));

    // navigated: the frame of the contract is selected and tells its contract
    Program.onEdt(() -> desktop.selectFrame(id));
    assertEquals(id, Program.onEdt(() -> desktop.getSelectedContract()));

    // closing the frame closes the contract's models and its menu item
    Program.onEdt(() -> ((JInternalFrame) desktop.getAllFrames()[0]).doDefaultCloseAction());
    Program.waitFor(() -> ModelController.getInstance().getModels(id).isEmpty());
    assertFalse(Program.onEdt(() -> desktop.getVolatilityMenu().isEnabled()));

    // opened again, a frame closed before its first curve stays closed: its loader ends with it
    VolCurveDesktop again = openFromMenu("QRVX");
    Program.onEdt(() -> ((JInternalFrame) again.getAllFrames()[0]).doDefaultCloseAction());
    Thread.sleep(3000);
    assertEquals(0, (int) Program.onEdt(() -> again.getAllFrames().length));
  }

  private static VolModel model(ContractID id, String expiry) {
    for (Object m : ModelController.getInstance().getModels(id))
      if (((VolModel) m).getNode().getExpiry().equals(expiry))
        return (VolModel) m;
    return null;
  }
}
