/*
 * Drives the feature selector on a connected client set up by Program.Connected, through m_config
 * and the main frame. Menu items are matched to features by the route of their SelectorListener.
 * The dialog is reached either through the ShowFeatureSelector action or through the feature menu
 * entry, in the open helper. Each test reads route state from the FeatureManager and widget state
 * on the event thread. The column test alone runs with a quote matrix, which it right-clicks to
 * insert a column between two openings of the dialog.
 */
package feature.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

import jclient.CustomTable;
import jclient.MainFrame;
import jclient.action.SelectorListener;

import jcolumn.QuoteField;

import pelbetec.ShowFeatureSelector;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * The feature selector opened by its hotkey action: switching a feature off with its check box hides
 * the menu item it gates; choosing it in the feature menu switches it on and shows the item again.
 * Opened from the feature menu, the yes of its items switches on the features they offer; opened again
 * after the user inserted a column that an item is about, it shows that item.
 */
public class SettingsDialogTest extends Program.Connected
{
  @Test
  public void switchingAFeatureOffHidesTheMenuItemItGates() throws Exception {
    MainFrame main = Program.mainFrame();
    // The item is found through its listener's route, not its text.
    JMenuItem positions = Program.onEdt(() -> item(main, SelectorDefaults.POSITIONS));
    assertTrue(Program.onEdt(() -> positions.isVisible()));

    // Runs the action directly, then returns the SettingsDialog that shows, or null.
    Program.onEdt(() -> new ShowFeatureSelector().run(m_config, main));
    SettingsDialog dialog = Program.onEdt(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof SettingsDialog && w.isShowing())
          return (SettingsDialog)w;
      return null;
    });
    assertNotNull(dialog);
    Program.onEdt(() -> {
      JList list = Program.find(dialog, JList.class);
      // The list position of the registry entry for POSITIONS. A single click near the top of that
      // cell switches its check box.
      int i = SettingsDialog.listItemsOf(dialog).indexOf(m_config.getFeatureManager().getFeatureRegistry().c(SelectorDefaults.POSITIONS));
      Rectangle cell = list.getCellBounds(i, i);
      list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, cell.x + 5, cell.y + 2, 1, false));
    });
    // The route is off, and the item it gates is hidden.
    assertFalse(m_config.getFeatureManager().isRouteEnabled(SelectorDefaults.POSITIONS));
    assertFalse(Program.onEdt(() -> positions.isVisible()));

    Program.onEdt(() -> {
      // Clicks every item of a SelectorMenu whose text is POSITIONS, which switches the route on
      // again.
      for (Component c : main.getJMenuBar().getComponents())
        if (c instanceof SelectorMenu)
          for (Component i : ((JMenu)c).getMenuComponents())
            if (i instanceof JMenuItem && ((JMenuItem)i).getText().equals("POSITIONS"))
              ((JMenuItem)i).doClick();
    });
    assertTrue(m_config.getFeatureManager().isRouteEnabled(SelectorDefaults.POSITIONS));
    assertTrue(Program.onEdt(() -> positions.isVisible()));
  }

  @Test
  public void theYesOfTheDialogsStandingItemsSwitchesOnTheFeaturesThatNewUsersGetOff() throws Exception {
    MainFrame main = Program.mainFrame();
    FeatureManager manager = m_config.getFeatureManager();
    // Both routes start off.
    assertFalse(manager.isRouteEnabled(SelectorDefaults.he) || manager.isRouteEnabled(SelectorDefaults.ge));
    SettingsDialog dialog = open(main);
    Program.onEdt(() -> {
      // The selection yes, the toggle yes, then close, all in one event-thread step.
      Program.button(dialog, HeaderTags.SELECTION_YES.getText()).doClick();
      Program.button(dialog, HeaderTags.TOGGLE_YES.getText()).doClick();
      Program.button(dialog, HeaderTags.CLOSE.getText()).doClick();
    });
    // the selection offers the features of 888, the toggle (the stand-in's session supports it) those of 909
    Program.waitFor(() -> manager.isRouteEnabled(SelectorDefaults.he) && manager.isRouteEnabled(SelectorDefaults.ge));
  }

  @Test
  public void aColumnOfThePortfolioNoteInsertedWhileTheDialogIsClosedBringsTheNoteAtItsNextOpening() throws Exception {
    MainFrame main = Program.mainFrame();
    SettingsDialog dialog = open(main);
    // The number of text panes the dialog shows before the column exists.
    int texts = Program.onEdt(() -> Program.findAll(dialog, JEditorPane.class).size());
    Program.onEdt(() -> Program.button(dialog, HeaderTags.CLOSE.getText()).doClick());

    // the menu of a matrix's title row: INSERT_COLUMN > CLOSE (column 22)
    CustomTable table = Program.waitForComponent(CustomTable.class, t -> t.isShowing() && t.page() != null && t.getRowCount() > 0);
    // A right button press on cell (0, 0), with the popup trigger flag set, opens the title row's
    // menu.
    Program.onEdt(() -> {
      Rectangle cell = table.getCellRect(0, 0, true);
      table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
          cell.x + 2, cell.y + 2, 1, true, MouseEvent.BUTTON3));
    });
    JMenu insert = Program.waitForComponent(JMenu.class, m -> m.isShowing() && HeaderTags.INSERT_COLUMN.getText().equals(m.getText()));
    Program.onEdt(() -> {
      // Clicks the item of INSERT_COLUMN whose text is the CLOSE field's tag.
      for (Component i : insert.getMenuComponents())
        if (QuoteField.CLOSE.getTag().getText().equals(((JMenuItem)i).getText()))
          ((JMenuItem)i).doClick();
    });

    SettingsDialog again = open(main);
    assertTrue(SettingsDialog.settingsItemsOf(again).stream().anyMatch(i -> i instanceof PortfolioColumnsSetting));
    // Exactly one more text pane than at the first opening: the note for the column.
    assertEquals(texts + 1, (int)Program.onEdt(() -> Program.findAll(again, JEditorPane.class).size()));
  }

  /**
   * Returns true only for the column test, so Program.Connected gives a quote matrix to that test
   * alone.
   */
  @Override
  protected boolean onQuoteMatrix(String test) { return test.startsWith("aColumnOfThePortfolioNote"); }

  /** Chooses Features > featureSelector and returns the dialog that shows. */
  private static SettingsDialog open(MainFrame main) throws Exception {
    // Clicks the item of any SelectorMenu whose text is featureSelector's, then waits for the
    // dialog to show.
    Program.onEdt(() -> {
      for (Component c : main.getJMenuBar().getComponents())
        if (c instanceof SelectorMenu)
          for (Component i : ((JMenu)c).getMenuComponents())
            if (i instanceof JMenuItem && ((JMenuItem)i).getText().equals(HeaderTags.featureSelector.getText()))
              ((JMenuItem)i).doClick();
    });
    return Program.waitForComponent(SettingsDialog.class, d -> d.isShowing());
  }

  /**
   * Checks only the direct items of top-level menus. Returns the first item with a
   * SelectorListener whose route is the same object, or null.
   */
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
}
