package feature.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import jclient.ClientConfig;

import stub.AdImages;
import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * Splash ads as the program starts them: with the splash_ads setting the log-on schedules the first
 * tool's ad for a new user, and the account's first position (the user is new no longer) the next
 * tool's; each asks the ad images service (the stand-in has no image, so none is stored). Without
 * the setting no ad is scheduled.
 */
public class AdManagerTest
{
  @Test
  public void theLogOnAndTheFirstPositionScheduleAdsOnlyWhenSplashAdsAreSet() throws Exception {
    AdImages images = new AdImages();
    int port = images.start();
    File dir = Program.newSettingsDir();
    StandIn.writeIni(dir, "Application", "splash_ads", "welcome");
    StandIn.writeIni(dir, "Application", "AdImages", "http://localhost:" + port + "/ads/");
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> images.requests().size() == 2);
      assertEquals(new HashSet<String>(Arrays.asList("/ads/ad_bonds_scanner.png?ads=welcome", "/ads/ad_option_trader.png?ads=welcome")),
          new HashSet<String>(images.requests()));
      assertEquals("optionTrader", config.getSettings().getAdState().getLastToolId());
      assertTrue(config.getSettings().getAdState().getShowAt() > 0);
      assertFalse(new File(dir, "ads/ad_option_trader.png").exists());
    } finally {
      config.disconnect();
      Program.stop(config);
    }

    File plain = Program.newSettingsDir();
    StandIn.writeIni(plain, "Application", "AdImages", "http://localhost:" + port + "/ads/");
    TradingServer other = StandIn.start(plain);
    ClientConfig without = Program.start(plain);
    try {
      Program.waitFor(() -> without.isConnected());
      Thread.sleep(500);
      assertTrue(without.getSettings().getAdState().isFirstAd());
      assertEquals(2, images.requests().size());
    } finally {
      without.disconnect();
      Program.stop(without);
      other.stop();
      server.stop();
      images.stop();
    }
  }
}
