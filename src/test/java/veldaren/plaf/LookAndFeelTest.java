package veldaren.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

import jclient.ClientConfig;
import jclient.MainFrame;

import trader.tab.TabWindow;

import twslaunch.Program;

/**
 * The start installs the program's look and feel: the main window wears the decorated title bar
 * with the menu bar in it; a drag on the title of a window moves it, the maximize button and a double
 * click on the title maximize and restore it, a drag on an edge resizes it, and buttons that find no
 * room go to the overflow menu.
 */
public class LookAndFeelTest
{
  @Test
  public void theMainWindowWearsTheTitleBarThatMovesMaximizesAndOverflows() throws Exception {
    ClientConfig config = Program.start(Program.newSettingsDir());
    MainFrame main = Program.mainFrame();
    assertTrue(UIManager.getLookAndFeel() instanceof BladeLookAndFeel);
    assertTrue(main.isUndecorated());
    assertTrue(main.getRootPane().getUI() instanceof BladeRootPaneUI);
    BladeTitleBar bar = ((BladeRootPane)main.getRootPane()).getTitleBar();
    assertTrue(Program.onEdt(() -> bar.isShowing()));
    assertSame(bar, Program.onEdt(() -> main.getJMenuBar().getParent()));

    // a drag on the title of a window moves it
    TabWindow window = Program.onEdt(() -> config.getTabManager().openBlotter(true, "U1", null, null));
    BladeTitleBar title = window.getTitleBar();
    Program.onEdt(() -> window.setBounds(60, 50, 600, 300));
    Program.waitFor(() -> window.getBounds().equals(new Rectangle(60, 50, 600, 300)) && title.isShowing());
    Point start = Program.onEdt(() -> emptySpotOnScreen(title));
    Robot robot = new Robot();
    robot.setAutoDelay(20);
    robot.mouseMove(start.x, start.y);
    // the first-run workspace's windows may still come up over it
    Program.waitFor(() -> {
      window.toFront();
      return title.getMousePosition() != null;
    });
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    for (int i = 1; i <= 10; i++)
      robot.mouseMove(start.x + 4 * i, start.y + 3 * i);
    robot.delay(200);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    Program.waitFor(() -> window.getLocation().equals(new Point(100, 80)));

    // the maximize button maximizes the window, a double click on the title restores it
    Program.onEdt(() -> BladeTitleBar.getMaximizeButton(title).doClick());
    Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    Program.waitFor(() -> (window.getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH && window.getBounds().equals(screen));
    assertEquals(UIManager.getString("MetalTitlePane.restoreTitle"), Program.onEdt(() -> BladeTitleBar.getMaximizeButton(title).getToolTipText()));
    doubleClick(robot, window);
    Program.waitFor(() -> window.getExtendedState() == Frame.NORMAL && window.getBounds().equals(new Rectangle(100, 80, 600, 300)));

    // a button of the title bar that finds no room is offered in the overflow menu, and runs from there
    AtomicBoolean ran = new AtomicBoolean();
    JButton links = Program.onEdt(() -> new JButton(new AbstractAction("Links", trader.common.icons.Icons.getSelectedIcon()) {
      public void actionPerformed(ActionEvent e) { ran.set(true); }
    }));
    Program.onEdt(() -> {
      title.addListButton(links);
      window.setSize(70, 300);
      window.validate();
    });
    Program.waitFor(() -> overflowButton(title).getPreferredSize().width > 0 && !links.isVisible());
    Program.onEdt(() -> overflowButton(title).doClick());
    Program.waitFor(() -> showingItem("Links") != null);
    JMenuItem item = Program.onEdt(() -> showingItem("Links"));
    Program.onEdt(() -> item.doClick());
    assertTrue(ran.get());
    Program.onEdt(() -> {
      window.setSize(600, 300);
      window.validate();
    });
    Program.waitFor(() -> overflowButton(title).getPreferredSize().width == 0 && links.isVisible());

    // the blotter goes again, so that no later start finds it
    trader.tab.Tabable page = Program.onEdt(() -> window.getPage(0));
    SwingUtilities.invokeLater(() -> window.deletePage(page));
    Program.answer(javax.swing.JOptionPane.YES_OPTION);
    Program.waitFor(() -> config.getTabManager().getFrameByClass(feature.blotter.BlotterPage.class) == null);
    Program.stop(config);
  }

  @Test
  public void aDoubleClickOnTheTitleOfAWorkspaceWindowMaximizesItAndTheNextRestoresItAndItsEdgeResizesIt() throws Exception {
    // the Quote Matrix workspace puts its theme on windows that already wear the look
    System.setProperty(jclient.FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
    ClientConfig config;
    try {
      config = Program.start(Program.newSettingsDir());
    } finally {
      System.clearProperty(jclient.FirstRunSetup.LAYOUT_PROPERTY);
    }
    Robot robot = new Robot();
    robot.setAutoDelay(20);
    Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    // a newswire page's window and the quote details' window, on which the start sets the look again
    for (Class<?> page : new Class<?>[] { feature.rss.newswire.NewswirePanel.class, trader.quotedetails.QuoteDetailsTab.class }) {
      Program.waitFor(() -> config.getTabManager().getFrameByClass(page) != null);
      TabWindow window = Program.onEdt(() -> config.getTabManager().getFrameByClass(page));
      // on the screen of the test, which may be smaller than the workspace's
      Program.onEdt(() -> window.setBounds(60, 50, 400, 200));
      Program.waitFor(() -> window.getBounds().equals(new Rectangle(60, 50, 400, 200)) && window.getTitleBar().isShowing());
      doubleClick(robot, window);
      Program.waitFor(() -> window.getExtendedState() == Frame.MAXIMIZED_BOTH && window.getBounds().equals(screen));
      doubleClick(robot, window);
      Program.waitFor(() -> window.getExtendedState() == Frame.NORMAL && window.getBounds().equals(new Rectangle(60, 50, 400, 200)));
      // a drag on its right edge widens it
      Point edge = Program.onEdt(() -> window.getLocationOnScreen());
      robot.mouseMove(edge.x + 398, edge.y + 100);
      robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
      for (int i = 1; i <= 10; i++)
        robot.mouseMove(edge.x + 398 + 15 * i, edge.y + 100);
      robot.delay(200);
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      Program.waitFor(() -> window.getBounds().equals(new Rectangle(60, 50, 550, 200)));
    }
    Program.stop(config);
  }

  /** Double-clicks a free spot of the window's title bar, once the window is in front there. */
  private static void doubleClick(Robot robot, TabWindow window) throws Exception {
    BladeTitleBar bar = window.getTitleBar();
    Point spot = Program.onEdt(() -> emptySpotOnScreen(bar));
    robot.mouseMove(spot.x, spot.y);
    Program.waitFor(() -> {
      window.toFront();
      return bar.getMousePosition() != null;
    });
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
  }

  /** A point of the title bar, on the screen, that holds no button or menu, away from the border. */
  private static Point emptySpotOnScreen(BladeTitleBar bar) {
    int y = BladeTitleBar.titleHeight / 2;
    for (int x = bar.getWidth() / 2; x < bar.getWidth() - 10; x++) {
      Component c = bar.getComponentAt(x, y);
      if (c == bar || c == BladeTitleBar.getTitleLabel(bar) || c == BladeTitleBar.getProfileLabel(bar)
          || (c.getMouseListeners().length == 0 && !(c instanceof AbstractButton) && !(c instanceof javax.swing.JMenuBar))) {
        Point p = new Point(x, y);
        SwingUtilities.convertPointToScreen(p, bar);
        return p;
      }
    }
    throw new AssertionError("the title bar has no free spot");
  }

  private static AbstractButton overflowButton(BladeTitleBar bar) {
    for (Component c : BladeTitleBar.getButtonManager(bar).panel().getComponents())
      if (c instanceof JButton && "\u00bb".equals(((JButton)c).getText()))
        return (JButton)c;
    throw new AssertionError("no overflow button");
  }

  /** The menu item with the text that shows on the screen, in any window; null for none. */
  private static JMenuItem showingItem(String text) {
    for (java.awt.Window w : java.awt.Window.getWindows()) {
      JMenuItem item = find(w, text);
      if (item != null)
        return item;
    }
    return null;
  }

  private static JMenuItem find(Component c, String text) {
    if (c instanceof JMenuItem && c.isShowing() && text.equals(((JMenuItem)c).getText()))
      return (JMenuItem)c;
    if (c instanceof java.awt.Container)
      for (Component child : ((java.awt.Container)c).getComponents()) {
        JMenuItem item = find(child, text);
        if (item != null)
          return item;
      }
    return null;
  }
}
