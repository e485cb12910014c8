package feature.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

import jclient.ClientConfig;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The feature selector's engine as the program starts it: its routes registered by settings version,
 * a feature switched off kept in the settings (and off after a restart), its listeners told, the
 * stand-in's push switching it on again, and the expiry values of the ini file: a feature that new
 * users get off, switched on by use, is off again at a session after its use is older than the
 * FeatureExpiration.
 */
public class FeatureSelectorTest
{
  @Test
  public void aFeatureSwitchedOffStaysOffAcrossARestartUntilTheServerEnablesIt() throws Exception {
    File dir = Program.newSettingsDir();
    StandIn.writeIni(dir, "Communication", "FeatureSleep", "86400000");
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    FeatureManager manager = config.getFeatureManager();
    try {
      Program.waitFor(() -> config.isConnected());
      assertEquals(FeatureManager.VERSION_918, manager.getFeatureRegistry().c(SelectorDefaults.Lh).getVersion());
      assertEquals(3628800000L, manager.getFeatureExpiration());
      assertEquals(86400000L, manager.getFeatureSleep());
      List<TextPainter> events = new CopyOnWriteArrayList<TextPainter>();
      manager.addRouteListener(SelectorDefaults.AUDIT, events::add);
      Program.onEdt(() -> manager.setFeature(SelectorDefaults.AUDIT, false));
      assertFalse(manager.isRouteEnabled(SelectorDefaults.AUDIT));
      assertEquals(1, events.get(0).getOldState());
      assertTrue(config.f().v().contains("AUDIT"));
    } finally {
      config.disconnect();
      Program.stop(config);
    }

    ClientConfig again = Program.start(dir);
    FeatureManager restarted = again.getFeatureManager();
    try {
      Program.waitFor(() -> again.isConnected());
      assertFalse(restarted.isRouteEnabled(SelectorDefaults.AUDIT));
      server.pushFeatures(Collections.singletonList(new String[] { "AUDIT", "ENABLED" }));
      Program.waitFor(() -> restarted.isRouteEnabled(SelectorDefaults.AUDIT));
      assertFalse(again.f().v().contains("AUDIT"));
    } finally {
      again.disconnect();
      Program.stop(again);
      server.stop();
    }
  }

  @Test
  public void aFeatureSwitchedOnByUseIsOffAgainOnceItsUseIsOlderThanTheFeatureExpiration() throws Exception {
    File dir = Program.newSettingsDir();
    StandIn.writeIni(dir, "Communication", "FeatureExpiration", "1");
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      assertFalse(config.getFeatureManager().isRouteEnabled(SelectorDefaults.he));
      Program.onEdt(() -> config.getFeatureManager().setFeature(SelectorDefaults.he, true));
      assertTrue(config.f().w().find("he") != null);
    } finally {
      config.disconnect();
      Program.stop(config);
    }

    Thread.sleep(10);
    ClientConfig again = Program.start(dir);
    try {
      Program.waitFor(() -> again.isConnected());
      assertFalse(again.getFeatureManager().isRouteEnabled(SelectorDefaults.he));
      assertTrue(again.f().w().find("he") == null);
    } finally {
      again.disconnect();
      Program.stop(again);
      server.stop();
    }
  }
}
