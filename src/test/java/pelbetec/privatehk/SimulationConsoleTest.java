package pelbetec.privatehk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Iterator;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.MainFrame;
import pelbetec.HotkeyAction;
import stub.TradingServer;
import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The hidden simulation console: with the developer aids on, its hotkey opens the console, whose
 * "Playback line" action hands a recorded server message to the session as if the server had sent
 * it, and whose measuring action runs until its time expires.
 */
public class SimulationConsoleTest
{
  private static PrivateHotkeyAction action(SimulationMgr mgr, String description) {
    for (Iterator it = SimulationMgr.getActions(mgr).iterator(); it.hasNext();) {
      PrivateHotkeyAction a = (PrivateHotkeyAction) it.next();
      if (a.getDescription().equals(description))
        return a;
    }
    throw new AssertionError(description);
  }

  @Test
  public void theConsolesHotkeyOpensItAndItsActionsRun() throws Exception {
    System.setProperty("workstation.developer", "true");
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      MainFrame main = Program.mainFrame();
      HotkeyAction open = Program.onEdt(() -> main.getHotkeyMgr().findAction(SimulationConsole.KEY));
      assertNotNull(open);
      Program.onEdt(() -> open.run(config, main));
      SimulationDialog d = Program.waitForComponent(SimulationDialog.class);
      SimulationMgr mgr = ((SimulationConsole) open).getManager();
      assertEquals(97, SimulationMgr.getActions(mgr).size());

      // a recorded account value message, played into the session
      Program.onEdt(() -> {
        Program.find(d, javax.swing.JList.class).setSelectedValue(action(mgr, "Playback line"), true);
        SimulationDialog.getTextField(d).setText("35=UA|1=DU100001|9050=SimulatedValue|9051=4242|15=USD");
        SimulationDialog.performAction(d);
      });
      Program.waitFor(() -> "4242".equals(config.getAccountManager().getValue("DU100001", "SimulatedValue")));
      Program.waitFor(() -> SimulationDialog.getLogArea(d).getText().contains("Message played"));

      // the filter lists the actions whose description holds its text
      Program.onEdt(() -> {
        SimulationDialog.getInputField(d).setText("playback");
        SimulationDialog.refresh(d);
      });
      assertEquals(2, (int) Program.onEdt(() -> Program.find(d, javax.swing.JList.class).getModel().getSize()));
    } finally {
      System.clearProperty("workstation.developer");
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void aTimedSimulationEndsWhenItsTimeExpires() throws Exception {
    StringBuilder log = new StringBuilder();
    SimulationMgrExpiry expiry = new SimulationMgrExpiry(m -> { synchronized (log) { log.append(m).append('\n'); } });
    int[] steps = new int[1];
    expiry.start(() -> steps[0]++, 100, 350);
    Program.waitFor(() -> { synchronized (log) { return log.toString().endsWith("Time expired, your simulation has finished.\n"); } });
    int done = steps[0];
    Thread.sleep(300);
    assertEquals(done, steps[0]);
    assertTrue(done >= 3);
  }
}
