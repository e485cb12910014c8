package feature.customerpanel;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;

import jclient.ClientConfig;
import jclient.MainFrame;
import jclient.MainMenuTest;

import jfix.FieldSet;

import trader.common.tag.HeaderTags;

import twslaunch.Program;

/**
 * The customer panel that Tools > "Show customer panel in current window" puts in the main window:
 * its default entries come from the server's "TDASH" answer with the user's group first; an entry
 * removed in the editor (its right-click) stays away and the amounts chosen there show the long and
 * short stock and long option positions, each named once and within the panel, again in the panel
 * that the next start shows; without an answer it shows the five indices; chosen twice, it stays one
 * panel.
 */
public class CustomerPanelTest extends Program.Connected
{
  @Rule
  public TestName m_test = new TestName();

  /** The stand-in of the test without an answer knows the account only. */
  @Override
  protected File data(File dir) throws Exception {
    if (!m_test.getMethodName().equals("withoutAnAnswerThePanelShowsTheFiveIndices"))
      return super.data(dir);
    File data = new File(dir, "server.txt");
    Files.write(data.toPath(), "user * DU100001\naccount DU100001 USD 1000\n".getBytes("UTF-8"));
    return data;
  }

  @Test
  public void theEditorOfItsRightClickRemovesAnEntryAndAddsTheAmountsWhichTheNextStartShowsAgain() throws Exception {
    CustomerPanel panel = show(m_config);
    Program.waitFor(() -> symbols(panel).equals(Arrays.asList("PLVA", "QRVX", "ZRX", "NOPX")) && panel.g());
    // NOPX, without market data, shows no price; the others show theirs
    Program.waitFor(() -> panel.getViews().stream().allMatch(v ->
        ((JLabel)CustomerPanelView.getContainer(v).getComponent(2)).getText().isEmpty() == v.q().getSymbol().equals("NOPX")));

    Program.onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
    CustomerPopup editor = Program.waitForComponent(CustomerPopup.class);
    Program.onEdt(() -> {
      Program.find(editor, JTable.class).setRowSelectionInterval(0, 0);
      Program.button(editor, "Remove").doClick();
      Program.find(editor, JCheckBox.class, b -> b.getText().equals(new LongAmountTag(FieldSet.STOCK).getDisplayName())).doClick();
      Program.find(editor, JCheckBox.class, b -> b.getText().equals(new ShortAmountTag(FieldSet.STOCK).getDisplayName())).doClick();
      Program.find(editor, JCheckBox.class, b -> b.getText().equals(new LongAmountTag(FieldSet.OPTION).getDisplayName())).doClick();
      Program.button(editor, "OK").doClick();
    });
    Program.waitFor(() -> hasAmounts(panel) && !symbols(panel).contains("PLVA"));

    restart();
    // the panel comes back in the main window without the Tools item
    CustomerPanel again = Program.waitForComponent(CustomerPanel.class);
    assertEquals(Program.mainFrame(), SwingUtilities.getWindowAncestor(again));
    Program.waitFor(() -> hasAmounts(again) && !symbols(again).contains("PLVA"));
  }

  @Test
  public void withoutAnAnswerThePanelShowsTheFiveIndices() throws Exception {
    CustomerPanel panel = show(m_config);
    Program.waitFor(() -> symbols(panel).equals(Arrays.asList("INDU", "NDX", "Z", "DAX", "N225")));
  }

  @Test
  public void choosingTheItemAgainKeepsOnePanel() throws Exception {
    CustomerPanel panel = show(m_config);
    assertEquals(panel, show(m_config));
    MainFrame main = Program.mainFrame();
    assertEquals(1, (int)Program.onEdt(() -> Program.findAll(main, CustomerPanel.class).size()));
    assertEquals(1, CustomerPanelController.panelsOf(m_config.getCustomerPanelController()).size());
  }

  /** Chooses Tools > "Show customer panel in current window" and returns the main window's panel. */
  private static CustomerPanel show(ClientConfig config) throws Exception {
    MainFrame main = Program.mainFrame();
    Program.waitFor(() -> config.isConnected());
    Program.onEdt(() -> {
      for (Component c : MainMenuTest.menu(main.getJMenuBar(), HeaderTags.TOOLS_MENU).getMenuComponents())
        if (c instanceof JMenuItem && "Show customer panel in current window".equals(((JMenuItem)c).getText()))
          ((JMenuItem)c).doClick();
    });
    return Program.waitForComponent(CustomerPanel.class);
  }

  private static List<String> symbols(CustomerPanel panel) {
    List<String> list = new ArrayList<String>();
    for (IndexTooltipLabel label : Program.findAll(panel, IndexTooltipLabel.class))
      list.add(label.getText());
    return list;
  }

  /** The three amounts show their names once, beside their values, each within the panel. */
  private static boolean hasAmounts(CustomerPanel panel) {
    List<String> shown = new ArrayList<String>();
    for (CustomerPanelView view : panel.getViews()) {
      Container c = CustomerPanelView.getContainer(view);
      if (view.isComputed() && c.isShowing() && c.getY() + c.getHeight() <= c.getParent().getHeight())
        shown.add(Program.find(c, IndexTooltipLabel.class).getText() + " " + ((JLabel)c.getComponent(2)).getText());
    }
    return shown.size() == 3 && shown.containsAll(Arrays.asList(new LongAmountTag(FieldSet.STOCK).getDisplayName() + " 51,375.00",
        new ShortAmountTag(FieldSet.STOCK).getDisplayName() + " -6,680.00", new LongAmountTag(FieldSet.OPTION).getDisplayName() + " 5,900.00"));
  }
}
