package pelbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.junit.Test;

import feature.fx.gui.FxTraderPage;

import jclient.ClientConfig;
import jclient.MainFrame;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tags;

import twslaunch.Program;

/**
 * The hotkey settings list the hotkeys of the main hotkey actions and add one; its key then runs
 * the action, and the order menu runs the executions action.
 */
public class HotkeysTest
{
  @Test
  public void aHotkeyAddedInTheSettingsRunsItsActionFromItsKeyAndTheMenuRunsItsAction() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    MainFrame main = Program.mainFrame();
    try {
      // Tools > Configure tools opens the hotkey settings
      Program.onEdt(() -> jclient.MainMenuTest.item(jclient.MainMenuTest.menu(main.getJMenuBar(), HeaderTags.TOOLS_MENU), Tags.CONFIGURE_TOOLS).doClick());
      HotkeyDialog dialog = Program.waitForComponent(HotkeyDialog.class);
      HotkeySettingsPanel panel = Program.onEdt(() -> dialog.getSettingsPanel());
      HotkeyTableModel table = Program.onEdt(() -> panel.getTableModel());
      HotkeyAction fxTrader = main.getHotkeyMgr().getAction(ShowFxTraderAction.fxTraderKey);
      assertNotNull(fxTrader);

      KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
      Program.onEdt(() -> panel.addHotkey(new Hotkey(fxTrader, new HotkeyStroke(key), null, true)));
      assertEquals(1, (int)Program.onEdt(() -> table.getRowCount()));
      assertEquals(fxTrader.getDisplayName(), Program.onEdt(() -> table.getValueAt(0, 0)));
      assertEquals("Ctrl+Shift+F", Program.onEdt(() -> table.getValueAt(0, 1)));
      Program.onEdt(() -> dialog.dispose());

      // the key opens the FX trader
      Keys.press(main, KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
      Program.waitFor(() -> config.getTabManager().getFrameByClass(FxTraderPage.class) != null
          && config.getTabManager().getFrameByClass(FxTraderPage.class).isShowing());

      // Order > Executions runs the executions action: the portfolio page with its trades opens
      Program.onEdt(() -> jclient.MainMenuTest.item(jclient.MainMenuTest.menu(main.getJMenuBar(), HeaderTags.ORDER_MENU), Tags.EXECUTIONS).doClick());
      Program.waitFor(() -> jclient.MainMenuTest.pageWindow(ji18n.Language.get("Portfolio")) != null);
    } finally {
      Program.stop(config);
    }
  }
}
