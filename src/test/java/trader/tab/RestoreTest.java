package trader.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import feature.blotter.BlotterContent;
import feature.blotter.BlotterPage;

import jclient.ClientConfig;
import jclient.MainFrame;

import twslaunch.Program;

/**
 * Windows saved at exit come back at the next start, at their bounds and with their pages; a broken
 * settings file gives way to its backup.
 */
public class RestoreTest
{
  private static final Rectangle MAIN = new Rectangle(40, 30, 700, 500);
  private static final Rectangle BLOTTER = new Rectangle(300, 200, 420, 260);

  @Test
  public void windowsComeBackAtTheirBoundsAndABrokenSettingsFileFallsBackToTheBackup() throws Exception {
    File dir = Program.newSettingsDir();
    ClientConfig first = Program.start(dir);
    MainFrame main = Program.mainFrame();
    Program.onEdt(() -> {
      main.setBounds(MAIN);
      TabWindow blotter = first.getTabManager().openBlotter(true, "U1", null, null);
      blotter.setBounds(BLOTTER);
    });
    Program.stop(first);

    assertRestored(Program.start(dir));
    Program.stop(ClientConfig.getInstance());

    // the last exit made a backup of the settings it replaced; a broken file gives way to it
    Files.write(new File(dir, "settings.xml").toPath(), "<settings".getBytes());
    assertRestored(Program.start(dir));
  }

  private static void assertRestored(ClientConfig config) throws Exception {
    MainFrame main = Program.mainFrame();
    assertEquals(MAIN, Program.onEdt(() -> main.getBounds()));
    TabWindow blotter = Program.onEdt(() -> config.getTabManager().getFrameByClass(BlotterPage.class));
    assertNotNull(blotter);
    assertTrue(Program.onEdt(() -> blotter.isShowing()));
    assertEquals(BLOTTER, Program.onEdt(() -> blotter.getBounds()));
    assertEquals("U1", Program.onEdt(() -> ((BlotterContent)blotter.getPage(0).getContent()).getId()));
  }
}
