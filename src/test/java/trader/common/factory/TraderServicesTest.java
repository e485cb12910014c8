package trader.common.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ib.chart.ChartWindow;

import jclient.ClientConfig;
import jclient.ContractRequest;
import jclient.Record;
import jclient.page.ChartPage;
import jclient.page.Page;

import jsecdef.ContractLookupListener;

import stub.TradingServer;

import trader.option.OptionTraderFrame;

import twslaunch.Program;
import twslaunch.StandIn;
import twslaunch.trader.common.BrowserLauncher;

/**
 * The session's services and windows: the feature models are there after the log-on, the account
 * portal opens signed in with the vendor settings, and the chart factory finds its windows by
 * class.
 */
public class TraderServicesTest
{
  private File m_dir;
  private TradingServer m_server;
  private ClientConfig m_config;

  @Before
  public void startProgram() throws Exception {
    m_dir = Program.newSettingsDir();
    m_server = StandIn.start(m_dir);
    StandIn.writeIni(m_dir, "Logon", "User", "trader1");
    StandIn.writeIni(m_dir, "Logon", "AccountLink", "http://localhost:8080/portal");
    StandIn.writeIni(m_dir, "FIX", "Vendor", "Acme Data");
    StandIn.writeIni(m_dir, "FIX", "Feed", "NONE");
    StandIn.writeIni(m_dir, "FIX", "Desk", "");
    m_config = Program.start(m_dir);
    Program.waitFor(() -> m_config.isConnected());
  }

  @After
  public void stopProgram() throws Exception {
    m_config.disconnect();
    Program.stop(m_config);
    m_server.stop();
  }

  @Test
  public void theServicesAreThereAndThePortalOpensSignedInWithTheVendorSettings() throws Exception {
    assertTrue(Program.onEdt(() -> m_config.getTraderServices().getSlbAvailability().isAvailable()));
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.ACCOUNT_PORTAL));
    List<String> opened = BrowserLauncher.getOpened();
    assertEquals("http://localhost:8080/portal?user=trader1&readonly=false&Vendor=Acme+Data", opened.get(opened.size() - 1));
  }

  @Test
  public void theChartFactoryFindsItsWindowsByClass() throws Exception {
    AtomicReference<Record> found = new AtomicReference<Record>();
    m_config.requestContractDetails(new ContractRequest(5001, "SMART", null, "test", new ContractLookupListener() {
      public void onLookupFailed(String message) { throw new AssertionError(message); }

      public void onContractsFound(Record[] contracts) { found.set(contracts[0]); }
    }));
    Program.waitFor(() -> found.get() != null);
    ChartWindow chart = Program.onEdt(() -> ChartPage.openWindow(m_config, found.get()));
    SimpleContentWindowFactory factory = m_config.getChartWindowFactory();
    assertSame(chart, Program.onEdt(() -> factory.findWindow(ChartWindow.class)));
    assertNull(Program.onEdt(() -> factory.findWindow(OptionTraderFrame.class)));
  }
}
