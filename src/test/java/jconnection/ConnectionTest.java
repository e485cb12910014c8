package jconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import ji18n.Language;

import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.Record;

import feature.rss.HeadlineListener;

import iserver.ServerSettings;

import solleza.BarListener;
import solleza.BarQuery;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * Log-in and connect: the program started against the stand-in logs on and reaches the connected
 * state, shown in the main window's title; with the stand-in down it reports the failure and tries
 * again until the stand-in is up; an unknown user is refused and not tried again. A lost connection
 * fails the bars request that waits for its answer, and a subscription made while it is down goes
 * out once when it is back.
 */
public class ConnectionTest
{
  @Test
  public void theProgramLogsOnToTheStandInAndShowsItIsConnected() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      MainFrame main = Program.mainFrame();
      // The account and read-only checks are only meaningful once the connection is up, so the
      // test waits for it first.
      Program.waitFor(() -> config.isConnected());
      assertEquals("DU100001", config.getDefaultAccount());
      assertFalse(config.isReadOnly());
      assertTrue(Program.onEdt(() -> main.getTitle()).endsWith(" - " + Language.get("Connected")));
      // the log-on answer is followed by the account's positions
      Program.waitFor(() -> config.getAccountManager().getPosition("DU100001", 5001) == 300);
    } finally {
      // Tear-down runs even when an assertion fails, so no program or server is left running for
      // the next test.
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void withTheStandInDownTheFailureIsReportedAndTheConnectionTriedAgain() throws Exception {
    File dir = Program.newSettingsDir();
    // Nothing listens on this free port yet, so the program's first attempt has to fail.
    int port = StandIn.freePort();
    StandIn.writeIni(dir, "Communication", "Host", "localhost");
    StandIn.writeIni(dir, "Communication", "Port", String.valueOf(port));
    // A short reconnect pause keeps the retries close together, so the server is reached soon
    // after it starts.
    StandIn.writeIni(dir, "Communication", "ReconnectPause", "300");
    ClientConfig config = Program.start(dir);
    // The server is only built here and is not started until the failure has shown in the title.
    TradingServer server = new TradingServer(StandIn.DATA);
    try {
      MainFrame main = Program.mainFrame();
      String failed = Language.get("Cannot connect to") + " localhost:" + port;
      Program.waitFor(() -> main.getTitle().contains(failed));
      assertFalse(config.isConnected());
      // The server starts on the port written to the ini file, so a later retry reaches it.
      server.start(port);
      Program.waitFor(() -> config.isConnected());
      assertTrue(Program.onEdt(() -> main.getTitle()).endsWith(" - " + Language.get("Connected")));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void anUnknownUserIsRefusedAndNotTriedAgain() throws Exception {
    File dir = Program.newSettingsDir();
    File data = new File(dir, "server.txt");
    Files.write(data.toPath(), "user alice DU100001\naccount DU100001 USD 1000\n".getBytes("UTF-8"));
    TradingServer server = StandIn.start(dir, data);
    StandIn.writeIni(dir, "Communication", "ReconnectPause", "300");
    StandIn.writeIni(dir, "Logon", "User", "mallory");
    ClientConfig config = Program.start(dir);
    try {
      MainFrame main = Program.mainFrame();
      Program.waitFor(() -> main.getTitle().contains(Language.get("Log-on refused") + ": Unknown user mallory"));
      // This gives the program time to try again; isConnected staying false and isRefused staying
      // true show that it did not.
      Thread.sleep(1500);
      assertFalse(config.isConnected());
      assertTrue(config.connection.isRefused());
      assertTrue(Program.onEdt(() -> main.getTitle()).contains(Language.get("Log-on refused")));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  @Test
  public void aDropFailsTheBarsRequestWaitingAndANewsSubscriptionMadeWhileDownGoesOutOnce() throws Exception {
    File dir = Program.newSettingsDir();
    // An array holds the server so that the lambdas and the finally block see the one started
    // again later, which replaces the element.
    TradingServer[] server = { StandIn.start(dir) };
    StandIn.writeIni(dir, "Communication", "ReconnectPause", "300");
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      Record record = Program.contract(config, 5001);
      AtomicReference<String> error = new AtomicReference<String>();
      // The port is kept so the new server can be started where the program reconnects.
      int port = ServerSettings.getInstance().getPort();
      // The request is sent and the server stopped while this monitor is held, so the request is
      // still waiting for its answer when the connection drops.
      synchronized (server[0]) { // the stand-in answers nothing before it stops
        config.connection.requestBars(new BarQuery(record, TimePeriod.of("1 D"), TimePeriod.of("1 M"), WhatToShow.TRADES, new BarListener() {
          public void onBars(List bars) {}

          public void onError(String message) { error.set(message); }
        }));
        server[0].stop();
      }
      // The drop reaches the waiting request through onError, with the translated "Connection
      // lost" text.
      Program.waitFor(() -> Language.get("Connection lost").equals(error.get()));
      // the stored headlines of the contract come once
      AtomicInteger stored = new AtomicInteger();
      Program.onEdt(() -> config.connection.subscribeNews(5001, new HeadlineListener() {
        // Only batches of more than one headline count, so only the stored headlines are counted
        // and single updates are not.
        public void onHeadlines(List items) { if (items.size() > 1) stored.incrementAndGet(); }

        public void onError(String text) {}
      }));
      server[0] = new TradingServer(StandIn.DATA);
      server[0].start(port);
      Program.waitFor(() -> config.isConnected() && stored.get() > 0);
      // The extra wait lets any second sending of the subscription arrive, so the count of exactly
      // 1 shows it went out once.
      Thread.sleep(1000);
      assertEquals(1, stored.get());
    } finally {
      config.disconnect();
      Program.stop(config);
      server[0].stop();
    }
  }
}
