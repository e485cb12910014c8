package twslaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

import belvalio.WindowConfiguration;

import feature.welcome.WelcomeLauncher;

import jclient.ClientConfig;
import jclient.MainFrame;

import trader.common.tag.HeaderTags;

/**
 * The start: Main opens the main window with its menu bar; an empty settings folder is a first run,
 * on which the welcome launcher applies the Standard workspace, whose windows open.
 */
public class StartTest
{
  @Test
  public void mainOpensTheMainWindowOfTheStandardWorkspaceOnAFirstRun() throws Exception {
    File dir = Program.newSettingsDir();
    System.setProperty(ClientConfig.SETTINGS_DIR_PROPERTY, dir.getPath());

    Main.main(new String[0]);

    ClientConfig config = ClientConfig.getInstance();
    assertTrue(WelcomeLauncher.isFirstRun(config));
    MainFrame main = Program.mainFrame();
    assertTrue(main == config.getMainFrame());
    JMenuBar bar = Program.onEdt(() -> main.getJMenuBar());
    assertTrue(bar.isVisible());
    assertEquals(HeaderTags.ORDER_MENU.getText(), bar.getMenu(0).getText());
    JMenu exitMenu = null;
    for (int i = 0; i < bar.getMenuCount(); i++) {
      if (HeaderTags.EXIT_MENU.getText().equals(bar.getMenu(i).getText())) exitMenu = bar.getMenu(i);
    }
    assertEquals(HeaderTags.EXIT.getText(), exitMenu.getItem(exitMenu.getItemCount() - 1).getText());

    assertTrue(config.getSettings().isComplete());
    assertEquals("Default Workspace", config.getWorkspace().getName());
    // every open window of the workspace shows, at the workspace's bounds
    int open = 0;
    for (Iterator it = config.getWindowsSettings().getWindowIterator(); it.hasNext();) {
      WindowConfiguration wc = (WindowConfiguration)it.next();
      if (!wc.isOpen())
        continue;
      open++;
      assertEquals("Main Window", wc.getName());
      assertEquals(new Rectangle(wc.getX(), wc.getY(), wc.getWidth(), wc.getHeight()),
          Program.onEdt(() -> main.getBounds()));
    }
    assertEquals(1, open);

    Program.stop(config);
    assertTrue(!WelcomeLauncher.isFirstRun(config));
  }
}
