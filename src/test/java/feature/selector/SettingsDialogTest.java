package feature.selector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.action.SelectorListener;

import pelbetec.ShowFeatureSelector;

import stub.TradingServer;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The feature selector opened by its hotkey action: switching a feature off with its check box hides
 * the menu item it gates; choosing it in the feature menu switches it on and shows the item again.
 */
public class SettingsDialogTest
{
  @Test
  public void switchingAFeatureOffHidesTheMenuItemItGates() throws Exception {
    File dir = Program.newSettingsDir();
    TradingServer server = StandIn.start(dir);
    ClientConfig config = Program.start(dir);
    try {
      MainFrame main = Program.mainFrame();
      Program.waitFor(() -> config.isConnected());
      JMenuItem positions = Program.onEdt(() -> item(main, SelectorDefaults.POSITIONS));
      assertTrue(Program.onEdt(() -> positions.isVisible()));

      Program.onEdt(() -> new ShowFeatureSelector().run(config, main));
      SettingsDialog dialog = Program.onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof SettingsDialog && w.isShowing())
            return (SettingsDialog)w;
        return null;
      });
      assertNotNull(dialog);
      Program.onEdt(() -> {
        JList list = find(dialog, JList.class);
        int i = SettingsDialog.listItemsOf(dialog).indexOf(config.getFeatureManager().getFeatureRegistry().c(SelectorDefaults.POSITIONS));
        Rectangle cell = list.getCellBounds(i, i);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 5, cell.y + 2, 1, false));
      });
      assertFalse(config.getFeatureManager().isRouteEnabled(SelectorDefaults.POSITIONS));
      assertFalse(Program.onEdt(() -> positions.isVisible()));

      Program.onEdt(() -> {
        for (Component c : main.getJMenuBar().getComponents())
          if (c instanceof SelectorMenu)
            for (Component i : ((JMenu)c).getMenuComponents())
              if (i instanceof JMenuItem && ((JMenuItem)i).getText().equals("POSITIONS"))
                ((JMenuItem)i).doClick();
      });
      assertTrue(config.getFeatureManager().isRouteEnabled(SelectorDefaults.POSITIONS));
      assertTrue(Program.onEdt(() -> positions.isVisible()));
    } finally {
      config.disconnect();
      Program.stop(config);
      server.stop();
    }
  }

  private static JMenuItem item(MainFrame main, SelectorRoute route) {
    for (Component c : main.getJMenuBar().getComponents())
      if (c instanceof JMenu)
        for (Component i : ((JMenu)c).getMenuComponents())
          if (i instanceof JMenuItem)
            for (ActionListener l : ((JMenuItem)i).getActionListeners())
              if (l instanceof SelectorListener && ((SelectorListener)l).getRoute() == route)
                return (JMenuItem)i;
    return null;
  }

  private static <T> T find(java.awt.Container root, Class<T> type) {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c))
        return type.cast(c);
      if (c instanceof java.awt.Container) {
        T t = find((java.awt.Container)c, type);
        if (t != null)
          return t;
      }
    }
    return null;
  }
}
