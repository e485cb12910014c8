/*
 * Starts the program with ini values for user, portal link and FIX vendor, feed and desk, then
 * checks the session's services. The SlbAvailability service must report available. Opening the
 * account portal page must hand the browser launcher a URL built from the link, user and vendor.
 * The chart window factory must return an open chart window by its class, and null for a class it
 * holds no window of.
 */
package trader.common.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Test;

import com.ib.chart.ChartWindow;

import jclient.Record;
import jclient.page.ChartPage;
import jclient.page.Page;

import trader.option.OptionTraderFrame;

import twslaunch.Program;
import twslaunch.StandIn;
import twslaunch.trader.common.BrowserLauncher;

/**
 * The session's services and windows: the feature models are there after the log-on, the account
 * portal opens signed in with the vendor settings, and the chart factory finds its windows by
 * class.
 */
public class TraderServicesTest extends Program.Connected
{
  /**
   * The user, link and vendor written here are the pieces the expected portal URL below is built
   * from.
   */
  @Override
  protected void prepare(File dir) throws Exception {
    StandIn.writeIni(dir, "Logon", "User", "trader1");
    StandIn.writeIni(dir, "Logon", "AccountLink", "http://localhost:8080/portal");
    StandIn.writeIni(dir, "FIX", "Vendor", "Acme Data");
    StandIn.writeIni(dir, "FIX", "Feed", "NONE");
    StandIn.writeIni(dir, "FIX", "Desk", "");
  }

  @Test
  public void theServicesAreThereAndThePortalOpensSignedInWithTheVendorSettings() throws Exception {
    assertTrue(Program.onEdt(() -> m_config.getTraderServices().getSlbAvailability().isAvailable()));
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.ACCOUNT_PORTAL));
    List<String> opened = BrowserLauncher.getOpened();
    // The vendor's space is form-encoded as a plus, and the user and readonly=false are added as
    // query parameters. Only the last URL the launcher recorded is compared.
    assertEquals("http://localhost:8080/portal?user=trader1&readonly=false&Vendor=Acme+Data", opened.get(opened.size() - 1));
  }

  @Test
  public void theChartFactoryFindsItsWindowsByClass() throws Exception {
    Record stock = contract(5001);
    ChartWindow chart = Program.onEdt(() -> ChartPage.openWindow(m_config, stock));
    SimpleContentWindowFactory factory = m_config.getChartWindowFactory();
    assertSame(chart, Program.onEdt(() -> factory.findWindow(ChartWindow.class)));
    // No option trader window was opened in this test, so the lookup yields null rather than some
    // other window.
    assertNull(Program.onEdt(() -> factory.findWindow(OptionTraderFrame.class)));
  }
}
