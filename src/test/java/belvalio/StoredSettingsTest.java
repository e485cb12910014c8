package belvalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

import feature.rss.newswire.NewswirePanel;

import jclient.ClientConfig;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jtable.basic.BasicTable;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * Settings saved and read back: the system settings, the news settings (their alternation delay is
 * the shared one again, their defaults are filled), a table configuration of the main window, and
 * its news page content, which reopens its news window; settings of an older version are migrated.
 */
public class StoredSettingsTest
{
  @Test
  public void theSettingsAreReadBackAndTheNewsPageReopensItsWindow() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      Program.waitFor(() -> config.isConnected());
      Program.onEdt(() -> {
        config.getSettings().getSystemSettings().setExportDir("exports");
        config.getSettings().getSystemSettings().setAutoExportFile("trades.csv");
        config.getSettings().getSystemSettings().setAutoExportSeparator("\t");
        // The third shared delay is stored so that the second run can check by identity that
        // reading resolves it to the same constant.
        config.getSettings().getNewsSettings().setNewsAlternationDelay(NewsAlternationDelay.ALL_DELAYS[2]);
      });
    } finally {
      config.disconnect();
      Program.stop(config);
    }
    // These edits go to the stopped config's window settings and reach disk only through
    // saveSettings at the end.
    Program.onEdt(() -> {
      WindowConfiguration main = mainWindow(config);
      BasicTable table = new BasicTable(new DefaultTableModel(new Object[] { "A", "B" }, 1));
      // Only column 1 gets a non-default width, 123, so reading it back as the preferred width
      // shows that the saved layout was applied.
      table.getColumnModel().getColumn(1).setWidth(123);
      TableConfiguration columns = new TableConfiguration();
      columns.saveLayout(table);
      main.put("TableConfiguration", columns);
      ArConidExchangePair pairs = new ArConidExchangePair();
      pairs.add(new ConidExchangePair(5001, "SMART"));
      main.addContent(new NewsPageContent(pairs));
      config.saveSettings();
    });

    ClientConfig again = Program.start(dir);
    try {
      Program.waitFor(() -> again.isConnected());
      assertEquals("exports", again.getSettings().getSystemSettings().getExportDir());
      assertEquals("\t", again.getSettings().getSystemSettings().getAutoExportSeparator());
      assertSame(NewsAlternationDelay.ALL_DELAYS[2], again.getSettings().getNewsSettings().getNewsAlternationDelay());
      // The first run never sets this interval, so a non-null value shows that a default was
      // filled on reading.
      assertNotNull(again.getSettings().getNewsSettings().getRssRefreshInterval());
      TableConfiguration columns = (TableConfiguration)mainWindow(again).get("TableConfiguration");
      BasicTable table = new BasicTable(new DefaultTableModel(new Object[] { "A", "B" }, 1));
      columns.applyLayout(table);
      assertEquals(123, table.getColumnModel().getColumn(1).getPreferredWidth());
      // The saved NewsPageContent for conid 5001 must reopen a news panel that shows that conid.
      Program.waitFor(() -> {
        for (Object page : NewswirePanel.getOpenPanels())
          for (jclient.ConidEx c : ((NewswirePanel)page).getConidExs())
            if (c.getConid() == 5001)
              return true;
        return false;
      });
    } finally {
      again.disconnect();
      Program.stop(again);
    }

    // settings written before version 890 kept the export folder and file in one path
    File settings = new File(Settings.getSettingsPath(again));
    String xml = new String(Files.readAllBytes(settings.toPath()), "UTF-8");
    // Only the first version number is rewritten, to 889. The combined path is built with the
    // platform separator, for example old/t.txt on Unix.
    xml = xml.replaceFirst("<m_number>918</m_number>", "<m_number>889</m_number>")
        .replace("<m_autoExportFile>trades.csv</m_autoExportFile>", "<m_autoExportFile>" + new File("old", "t.txt").getPath() + "</m_autoExportFile>");
    Files.write(settings.toPath(), xml.getBytes("UTF-8"));
    ClientConfig old = Program.start(dir);
    try {
      // The migration splits the path into the folder "old" and the file "t.txt", and the
      // separator reads ";" rather than the tab saved before.
      assertEquals("old", old.getSettings().getSystemSettings().getAutoExportDirectory());
      assertEquals("t.txt", old.getSettings().getSystemSettings().getAutoExportFile());
      assertEquals(";", old.getSettings().getSystemSettings().getAutoExportSeparator());
    } finally {
      Program.stop(old);
      server.stop();
    }
  }

  /**
   * Returns the first window configuration named "Main Window", and fails the test with the window
   * settings' text when there is none.
   */
  private static WindowConfiguration mainWindow(ClientConfig config) {
    for (Iterator it = config.getWindowsSettings().getWindowIterator(); it.hasNext();) {
      WindowConfiguration w = (WindowConfiguration)it.next();
      if ("Main Window".equals(w.getName()))
        return w;
    }
    throw new AssertionError("no main window in " + config.getWindowsSettings());
  }
}
