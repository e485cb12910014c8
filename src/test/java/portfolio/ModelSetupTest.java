package portfolio;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jalrotor.models.CreateModelDialog;

import jclient.CustomTable;
import jclient.PortfolioViewPanel;

import ji18n.Language;

import jcolumn.PortfolioColumns;

import trader.common.document.InputField;

import twslaunch.Program;

/**
 * The model setup page of the portfolio (the popup of the positions grouped by model): each model
 * of the account with its market value; Create_Model's starting cash is moved to the new model,
 * and the server's refusal of it is shown.
 */
public class ModelSetupTest extends Program.Connected
{
  @Test
  public void eachModelShowsItsMarketValue() throws Exception {
    CustomTable setup = setupPage();
    // GROWTH: 20,000 cash and 100 QRVX
    Program.waitFor(() -> ModelsTest.rowOf(setup, "GROWTH") >= 0 && !marketValue(setup, "GROWTH").isEmpty());
    double value = NumberFormat.getNumberInstance().parse(Program.onEdt(() -> marketValue(setup, "GROWTH"))).doubleValue();
    assertEquals(20000 + 100 * m_server.quote(5001)[2], value, 1000);
  }

  @Test
  public void aRefusedStartingCashIsShown() throws Exception {
    CustomTable setup = setupPage();
    PortfolioPanel2 panel = PortfolioPageTest.window().getPortfolioPanel();
    SwingUtilities.invokeLater(() -> ModelsTest.click(panel, Language.get("Create_Model")));
    CreateModelDialog d = Program.waitForComponent(CreateModelDialog.class);
    Program.onEdt(() -> {
      d.setModelName("VALUE");
      Program.findAll(d, InputField.class).get(2).setText("1000000"); // the starting cash: more than the account has outside its models
      ModelsTest.click(d, Language.get("OK"));
    });
    assertEquals("Insufficient cash in DU100001", Program.answer(JOptionPane.OK_OPTION));
    Program.waitFor(() -> ModelsTest.rowOf(setup, "VALUE") >= 0);
  }

  @Test
  public void aPortfolioRestoredAtTheNextStartGroupsByModel() throws Exception {
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    restart();
    // the workspace is shown again once the saved pages' contracts came: the tree keeps its look
    Program.waitFor(() -> PortfolioPageTest.window() != null && m_config.getWindowManager().getPageManager().isCompleted());
    setupPage();
  }

  /** Opens the portfolio (unless one shows), groups it by model and takes the popup's Model_Setup; the setup's table. */
  private CustomTable setupPage() throws Exception {
    Program.waitFor(() -> m_config.getAccountSession().getModelManager().getModels("DU100001", false).contains("GROWTH"));
    if (PortfolioPageTest.window() == null)
      Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    PortfolioWindow window = PortfolioPageTest.window();
    PortfolioViewPanel header = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioViewPanel.class));
    ModelsTest.choose(header, Language.getString("Group_By_Model"));
    CustomTable grouped = ModelsTest.table(window, PortfolioMainPanel$ModelGroupedTable.class);
    Program.waitFor(() -> ModelsTest.rowOf(grouped, "GROWTH") >= 0);
    PortfolioPageTest.popup(grouped, -1, Language.get("Model_Setup"));
    return ModelsTest.table(window, PortfolioMainPanel$ModelSetupTable.class);
  }

  /** The text of the model's market value cell. */
  private static String marketValue(CustomTable table, String model) {
    int row = ModelsTest.rowOf(table, model), column = ModelsTest.columnOf(table, PortfolioColumns.MARKET_VALUE);
    Component c = table.prepareRenderer(table.getCellRenderer(row, column), row, column);
    return ((JLabel) c).getText().trim();
  }
}
