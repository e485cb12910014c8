package trader.quotematrix;

import java.awt.Component;
import java.io.File;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;

import jclient.FirstRunSetup;
import jclient.Record;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * Base of the quote matrix tests: the stand-in and the program on a new settings folder, with the
 * Quote Matrix workspace of a first run.
 */
public abstract class QuoteMatrixBase extends Program.Connected
{
  @Override
  protected void prepare(File dir) {
    System.setProperty(FirstRunSetup.LAYOUT_PROPERTY, "quotematrix");
  }

  @After
  public void clearLayout() {
    System.clearProperty(FirstRunSetup.LAYOUT_PROPERTY);
  }

  /** Clicks the item of the text in the ticker menu of QRVX's row in the top gainers; returns the row's contract. */
  static Record clickTickerItem(String text) throws Exception {
    QuoteMatrixColumn column = TabableOwner.panelOf(QuoteMatrixTest.matrix(HeaderTags.TOP_MATRIX.getTag())).getColumn(0);
    Program.waitFor(() -> QuoteMatrixTest.symbols(column).equals(List.of("Top gainers", "QRVX", "HOLV", "BLNQ"))
        && column.getRow(1).getRecord() != null && column.getRow(1).getRecord().getConid() == 5001);
    QuoteMatrixTable table = column.getMatrixTable();
    Program.onEdt(() -> table.handleRightClick(1, table.getCellRect(1, 0, true).getLocation()));
    JPopupMenu menu = Program.waitForComponent(JPopupMenu.class, m -> m.isShowing() && item(m, text) != null);
    // later: the item may answer with a message box
    SwingUtilities.invokeLater(() -> {
      item(menu, text).doClick();
      MenuSelectionManager.defaultManager().clearSelectedPath();
    });
    return Program.onEdt(() -> column.getRow(1).getRecord());
  }

  // the item of the text in the menu or its submenus; null when none
  private static JMenuItem item(java.awt.Container menu, String text) {
    for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents()) {
      JMenuItem found = c instanceof JMenu ? item((JMenu) c, text) : null;
      if (found != null)
        return found;
      if (c instanceof JMenuItem && !(c instanceof JMenu) && text.equals(((JMenuItem) c).getText()))
        return (JMenuItem) c;
    }
    return null;
  }
}
