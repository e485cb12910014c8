package app.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JTextField;

import org.junit.Test;

import jclient.page.Page;

import twslaunch.Program;

/**
 * The portfolio analysis window (the Portfolio Analytics item): a portfolio file opens in a frame
 * with its contracts in their hierarchy (the QRVX call under QRVX) and the header of its data
 * dump; an edit of a position is taken as a change of the portfolio and shown; a file that is no
 * portfolio is reported and its frame closed.
 */
public class PortfolioAnalysisTest extends Program.Connected
{
  @Test
  public void aPortfolioFileIsAnalysedInItsHierarchyAndEdited() throws Exception {
    File file = new File(m_dir, "mine.xml");
    Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Portfolio dumpDate=\"20260617\" dumpTimeStr=\" 162000 \">\n"
        + "  <Position conid=\"5001\">100</Position>\n  <Position conid=\"7001\" model=\"GROWTH\">5</Position>\n"
        + "  <Position conid=\"6001\">-1</Position>\n</Portfolio>\n").getBytes("UTF-8"));
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.PORTFOLIO_ANALYTICS));
    PortfolioWindow window = Program.waitForComponent(PortfolioWindow.class);
    Program.onEdt(() -> window.load(file));

    // the hierarchy: QRVX with its call under it, and the future
    Program.waitFor(() -> frame(window, file) != null && tree(frame(window, file)).equals("[5001[7001], 6001]"));
    AnalysisFrame frame = frame(window, file);
    RiskNavPanel panel = frame.getController().getPanel();
    Program.waitFor(() -> panel.getTable().getRowCount() == 4);
    assertTrue(Program.onEdt(() -> String.valueOf(panel.getTable().getValueAt(1, 0))).startsWith("  QRVX"));
    assertTrue(status(frame).contains("20260617") && status(frame).contains("END_OF_DAY"));
    assertTrue(ServiceLocator.instance().usageStatistics().getCount(IAUsageStatistics.IaFeature.RiskNav) > 0);

    // QRVX and its call are one group; its editor marks the frame edited, and 150 typed for QRVX is
    // taken as a change of the portfolio
    PositionGroup group = Program.onEdt(() -> panel.getGroups().get(0));
    assertEquals(2, group.getPositions().size());
    Program.onEdt(() -> panel.edit(group, 50, 50));
    Program.waitFor(() -> editor() != null);
    FormPanel form = editor();
    assertTrue(Program.onEdt(() -> frame.getTitle()).endsWith(" *"));
    Program.onEdt(() -> {
      JTextField size = Program.find(form, JTextField.class);
      size.setText("150");
      size.dispatchEvent(new KeyEvent(size, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
    Program.waitFor(() -> Double.valueOf(150).equals(panel.getTable().getValueAt(0, 1))
        && PortfolioController.getPositionBook(frame.getController()).getPositions().stream().anyMatch(p -> p.getPositionAmount() == 150));

    // no portfolio: reported, and its frame closed
    File bad = new File(m_dir, "bad.xml");
    Files.write(bad.toPath(), "not a portfolio".getBytes("UTF-8"));
    Program.onEdt(() -> window.load(bad));
    assertEquals("File format error!", Program.answer(javax.swing.JOptionPane.OK_OPTION));
    Program.waitFor(() -> !PortfolioWindow.openFrames(window).containsKey(bad));
    assertFalse(PortfolioWindow.openFrames(window).containsKey(bad));
  }

  @Test
  public void anAnalysisKeepsItsSelectionAndClosesWithItsPage() throws Exception {
    File file = new File(m_dir, "mine.xml");
    Files.write(file.toPath(), "<Portfolio>\n  <Position conid=\"5001\">100</Position>\n</Portfolio>\n".getBytes("UTF-8"));
    Program.onEdt(() -> m_config.getPageOpener().openPage(Page.PORTFOLIO_ANALYTICS));
    PortfolioWindow window = Program.waitForComponent(PortfolioWindow.class);
    Program.onEdt(() -> window.load(file));
    Program.waitFor(() -> frame(window, file) != null && frame(window, file).getController().getPanel().getTable().getRowCount() == 2);
    javax.swing.JTable table = frame(window, file).getController().getPanel().getTable();
    Program.onEdt(() -> table.setRowSelectionInterval(0, 0));
    Thread.sleep(1500); // the prices are shown again each second
    assertEquals(0, (int) Program.onEdt(() -> table.getSelectedRow()));
    trader.tab.TabWindow page = Program.onEdt(() -> (trader.tab.TabWindow) javax.swing.SwingUtilities.getWindowAncestor(window));
    javax.swing.SwingUtilities.invokeLater(() -> page.closePage(page.getSelectedTab()));
    Program.answer(javax.swing.JOptionPane.OK_OPTION);
    Program.waitFor(() -> PortfolioWindow.openFrames(window).isEmpty());
  }

  // the form of the position editor (a dialog)
  private static FormPanel editor() {
    for (Window w : Window.getWindows())
      if (w instanceof javax.swing.JDialog && w.isShowing() && Program.find(w, FormPanel.class) != null)
        return Program.find(w, FormPanel.class);
    return null;
  }

  private static AnalysisFrame frame(PortfolioWindow window, File file) { return (AnalysisFrame) PortfolioWindow.openFrames(window).get(file); }

  // the hierarchy as text: each node's conid with its children in brackets, by conid
  private static String tree(AnalysisFrame frame) { return text(frame.getController().getIndex().getRoot().getChildren()); }

  private static String text(List<ContractNode> nodes) {
    return "[" + nodes.stream().sorted(java.util.Comparator.comparingInt(n -> n.getRecord().getConid())).map(n -> n.getRecord().getConid() + (n.getChildren().isEmpty() ? "" : text(n.getChildren())))
        .collect(Collectors.joining(", ")) + "]";
  }

  private static String status(AnalysisFrame frame) throws Exception {
    return Program.onEdt(() -> Program.find(frame, javax.swing.JLabel.class).getText());
  }
}
