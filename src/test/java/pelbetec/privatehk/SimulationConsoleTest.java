package pelbetec.privatehk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JList;

import org.junit.Test;

import feature.ssoserver.SsoAction;

import jclient.ClientConfig;
import jclient.MainFrame;
import pelbetec.HotkeyAction;
import twslaunch.Program;

/**
 * The hidden simulation console: with the developer aids on, its hotkey opens the console, whose
 * actions (chosen in its list, with the parameter line, and run) drive the program's parts and write
 * what they did to the console's log: recorded server messages, permissions, the stand-ins of the
 * portal and the ads, the contract lookup and the layouts; a measuring action runs until its time
 * expires. (The actions on a selected contract: SimulationTopDataTest, SimulationTicksTest,
 * SimulationDepthTest.)
 */
public class SimulationConsoleTest extends Program.Connected
{
  @Override
  protected void prepare(File dir) {
    System.setProperty("workstation.developer", "true");
  }

  /** Opens the console with its hotkey in the main window. */
  static SimulationDialog console(ClientConfig config) throws Exception {
    MainFrame main = Program.mainFrame();
    HotkeyAction open = Program.onEdt(() -> main.getHotkeyMgr().findAction(SimulationConsole.KEY));
    assertNotNull(open);
    Program.onEdt(() -> open.run(config, main));
    return Program.waitForComponent(SimulationDialog.class);
  }

  /** Chooses the first action whose description starts with the text, types the parameters and presses Run. */
  static void run(SimulationDialog d, String action, String params) throws Exception {
    Program.onEdt(() -> {
      JList list = Program.find(d, JList.class);
      for (int i = list.getModel().getSize() - 1; i >= 0; i--)
        if (list.getModel().getElementAt(i).toString().startsWith(action))
          list.setSelectedIndex(i);
      SimulationDialog.getTextField(d).setText(params);
      Program.button(d, "Run").doClick();
    });
  }

  /** Waits for the console's log to show the text. */
  static void shows(SimulationDialog d, String text) throws Exception {
    Program.waitFor(() -> SimulationDialog.getLogArea(d).getText().contains(text));
  }

  @Test
  public void theConsolesHotkeyOpensItAndItsActionsRun() throws Exception {
    SimulationDialog d = console(m_config);
    assertEquals(97, (int) Program.onEdt(() -> Program.find(d, JList.class).getModel().getSize()));

    // a recorded account value message, played into the session
    run(d, "Playback line", "35=UA|1=DU100001|9050=SimulatedValue|9051=4242|15=USD");
    Program.waitFor(() -> "4242".equals(m_config.getAccountManager().getValue("DU100001", "SimulatedValue")));
    shows(d, "Message played");

    // the filter lists the actions whose description holds its text
    Program.onEdt(() -> {
      SimulationDialog.getInputField(d).setText("playback");
      SimulationDialog.refresh(d);
    });
    assertEquals(2, (int) Program.onEdt(() -> Program.find(d, JList.class).getModel().getSize()));
  }

  @Test
  public void theNewsPermissionIsGranted() throws Exception {
    SimulationDialog d = console(m_config);
    run(d, "Simulate news permissions update", "");
    shows(d, "News permission granted");
    assertTrue(m_config.getSession().getNewsPermissions().isGranted());
  }

  @Test
  public void thePortalAndAdsStandInsAreAskedForTheirPages() throws Exception {
    SimulationDialog d = console(m_config);
    run(d, "Open SSO MD subscription page", "NASDAQ");
    shows(d, "Opened SUBSCRIBE_MAIN?service=NASDAQ");
    assertEquals("SUBSCRIBE_MAIN?service=NASDAQ", SsoAction.getLastRequest());
    run(d, "Set URL for splash images", "http://localhost:1/ads/");
    shows(d, "Splash images from http://localhost:1/ads/");
  }

  @Test
  public void contractsAndLayoutsAreWritten() throws Exception {
    SimulationDialog d = console(m_config);
    run(d, "Find EC by conid", "5002");
    shows(d, "Contract BLNQ@SMART(5002) STK USD");
    run(d, "Dump layouts collection", "");
    shows(d, "Layout Quote Matrix (");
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
