package twslaunch;

import java.io.File;
import java.net.ServerSocket;

import stub.TradingServer;

import twslaunch.belvalio.IniSettings;

/**
 * Test helper: starts the stand-in trading server in this JVM and points the settings folder's ini
 * file at it.
 */
public final class StandIn
{
  private StandIn() {}

  /** The stand-in's data file. */
  public static final File DATA = new File(TradingServer.DEFAULT_DATA);

  /** Starts the stand-in on the default data on a free port; the ini file of the folder names it. */
  public static TradingServer start(File settingsDir) throws Exception {
    return start(settingsDir, DATA);
  }

  public static TradingServer start(File settingsDir, File data) throws Exception {
    TradingServer server = new TradingServer(data);
    int port = server.start(0);
    writeIni(settingsDir, "Communication", "Host", "localhost");
    writeIni(settingsDir, "Communication", "Port", String.valueOf(port));
    return server;
  }

  /** A port that nothing listens on now. */
  public static int freePort() throws Exception {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  /** Sets one key of the ini file of the settings folder. */
  public static void writeIni(File settingsDir, String section, String key, String value) throws Exception {
    File file = new File(settingsDir, "workstation.ini");
    IniSettings ini = new IniSettings();
    ini.load(file);
    ini.set(section, key, value);
    ini.save(file);
  }
}
