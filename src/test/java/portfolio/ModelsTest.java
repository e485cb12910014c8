package portfolio;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import jalrotor.models.CreateModelDialog;
import jalrotor.store.PositionStore;

import jclient.CustomTable;
import jclient.CustomTableModel;
import jclient.ModelRow;
import jclient.PageTableModel;
import jclient.PortfolioViewPanel;

import ji18n.Language;

import twslaunch.Program;
import twslaunch.StandIn;

/**
 * The models of the account (the stand-in's GROWTH holds 100 of its 300 QRVX, here also 100 BLNQ,
 * and 20,000 cash): the header groups the positions by model; the setup page creates and deletes a
 * model on the server; an investment in GROWTH buys more of its positions, and the fills come back
 * as the model's positions; the accounts-by-model page shows the models' values.
 */
public class ModelsTest extends Program.Connected
{
  @Override
  protected File data(File dir) throws Exception {
    File data = new File(dir, "server.txt");
    String text = new String(Files.readAllBytes(StandIn.DATA.toPath()), "UTF-8")
        .replace("position DU100001 5001 100 171.25 GROWTH", "position DU100001 5001 100 171.25 GROWTH\nposition DU100001 5002 100 60.00 GROWTH")
        .replace("position DU100001 5003 -200 33.40", "position DU100001 5002 100 60.00\nposition DU100001 5003 -200 33.40");
    Files.write(data.toPath(), text.getBytes("UTF-8"));
    return data;
  }

  @Test
  public void modelsAreSetUpAndAnInvestmentBuysTheModelsPositions() throws Exception {
    Program.waitFor(() -> m_config.getAccountSession().getModelManager().getModels("DU100001", false).contains("GROWTH")
        && PositionStore.getInstance().getModelSize("GROWTH", 5001) == 100);
    Program.onEdt(() -> m_config.getPageOpener().openPage(jclient.page.Page.PORTFOLIO));
    Program.waitFor(() -> PortfolioPageTest.window() != null);
    PortfolioWindow window = PortfolioPageTest.window();
    PortfolioPanel2 panel = window.getPortfolioPanel();
    PortfolioViewPanel header = Program.onEdt(() -> Program.find(window.getCurrentPanel(), PortfolioViewPanel.class));

    // grouped by model: GROWTH's row
    choose(header, Language.getString("Group_By_Model"));
    CustomTable grouped = table(window, PortfolioMainPanel$ModelGroupedTable.class);
    Program.waitFor(() -> rowOf(grouped, "GROWTH") >= 0);

    // the popup outside a model's row leads to the model setup: a model is created and deleted
    PortfolioPageTest.popup(grouped, -1, Language.get("Model_Setup"));
    CustomTable setup = table(window, PortfolioMainPanel$ModelSetupTable.class);
    SwingUtilities.invokeLater(() -> click(panel, Language.get("Create_Model")));
    CreateModelDialog d = Program.waitForComponent(CreateModelDialog.class);
    Program.onEdt(() -> {
      d.setModelName("VALUE");
      click(d, Language.get("OK"));
    });
    Program.waitFor(() -> rowOf(setup, "VALUE") >= 0);
    Program.onEdt(() -> setup.setRowSelectionInterval(rowOf(setup, "VALUE"), rowOf(setup, "VALUE")));
    SwingUtilities.invokeLater(() -> click(panel, Language.get("Delete_Selected_Model")));
    assertEquals(Language.get("Warn_delete_account_model"), Program.answer(JOptionPane.OK_OPTION));
    Program.waitFor(() -> rowOf(setup, "VALUE") < 0 && !m_config.getAccountSession().getModelManager().getModels("DU100001", false).contains("VALUE"));
    Program.onEdt(() -> click(panel, Language.get("Exit_Model_Setup")));
    Program.onEdt(() -> header.refresh());

    // invest 10,000 in GROWTH: its orders buy QRVX and BLNQ for the model after the cash went to it, by
    // the model's own holdings (100 of each: as many shares of each), not the account's 300 QRVX
    invest(window, grouped, "10000");
    SwingUtilities.invokeLater(() -> click(panel, Language.get("Save_Orders")));
    OrderDialog orders = Program.waitForComponent(OrderDialog.class);
    Program.onEdt(() -> click(orders, Language.get("OK")));
    double shares = Math.floor(10000 / (m_server.quote(5001)[1] + m_server.quote(5002)[1]));
    // limit orders at the mid, for as many shares of each: each fills once the stand-in's ask, a random
    // walk, comes down to it, so the first fill is read, which comes back as the model's position
    Program.waitFor(() -> PositionStore.getInstance().getModelSize("GROWTH", 5001) > 100 || PositionStore.getInstance().getModelSize("GROWTH", 5002) > 100, 180000);
    assertEquals(2, m_config.getSessionManager().getOrderManager().getOrders().size());
    for (jclient.ClientOrder o : m_config.getSessionManager().getOrderManager().getOrders())
      assertEquals(shares, o.getTotalSize(), 2);
    int filled = PositionStore.getInstance().getModelSize("GROWTH", 5001) > 100 ? 5001 : 5002;
    double bought = PositionStore.getInstance().getModelSize("GROWTH", filled) - 100;
    assertEquals(shares, bought, 2);
    assertEquals((filled == 5001 ? 300 : 100) + bought, m_config.getAccountManager().getPosition("DU100001", filled), 0);

    // models by account (the model grouping, which comes first, off): each account's row with its models' values
    choose(header, Language.getString("Ungrouped_Positions"));
    choose(header, Language.getString("Models_by_Account"));
    Program.waitFor(() -> PortfolioPageTest.showing(window, PortfolioTablePane.class, null));
  }

  /** Enters the amount to invest in GROWTH from its row of the model-grouped table (the investment page's orders not yet made). */
  static void invest(PortfolioWindow window, CustomTable grouped, String amount) throws Exception {
    Program.waitFor(() -> grouped.isShowing() && rowOf(grouped, "GROWTH") >= 0);
    Program.onEdt(() -> grouped.setRowSelectionInterval(rowOf(grouped, "GROWTH"), rowOf(grouped, "GROWTH")));
    PortfolioPageTest.popup(grouped, rowOf(grouped, "GROWTH"), Language.getText("SingleInvest", new String[] { "GROWTH" }));
    CustomTable investment = table(window, PortfolioMainPanel$ModelSupportTable.class);
    Program.onEdt(() -> {
      int row = rowOf(investment, "GROWTH"), column = columnOf(investment, jcolumn.PortfolioColumns.INVEST_AMOUNT);
      if (investment.isEditing() && investment.getEditorComponent() instanceof JTextField) {
        ((JTextField) investment.getEditorComponent()).setText(amount);
        investment.getCellEditor().stopCellEditing();
      } else {
        investment.setValueAt(amount, row, column);
      }
    });
  }

  /** Chooses the item of the header's combo that has it. */
  static void choose(PortfolioViewPanel header, String item) throws Exception {
    Program.waitFor(() -> combo(header, item) != null);
    Program.onEdt(() -> {
      JComboBox combo = combo(header, item);
      for (int i = 0; i < combo.getItemCount(); i++)
        if (item.equals(combo.getItemAt(i)))
          combo.setSelectedIndex(i);
    });
  }

  private static JComboBox combo(PortfolioViewPanel header, String item) {
    for (Component c : Program.findAll(header, JComboBox.class))
      if (c.isShowing())
        for (int i = 0; i < ((JComboBox) c).getItemCount(); i++)
          if (item.equals(((JComboBox) c).getItemAt(i)))
            return (JComboBox) c;
    return null;
  }

  static CustomTable table(PortfolioWindow window, Class<?> type) throws Exception {
    Program.waitFor(() -> PortfolioPageTest.showing(window, type, null));
    return (CustomTable) Program.onEdt(() -> Program.find(window.getCurrentPanel(), type));
  }

  /** The index of the model's row in the table; -1 when none. */
  static int rowOf(JTable table, String model) {
    for (int i = 0; i < table.getRowCount(); i++) {
      Object row = ((CustomTableModel) table.getModel()).getRow(table.convertRowIndexToModel(i));
      if (row instanceof ModelRow && model.equals(((ModelRow) row).getName()))
        return i;
    }
    return -1;
  }

  static int columnOf(JTable table, int id) {
    PageTableModel page = (PageTableModel) table.getModel();
    for (int i = 0; i < table.getColumnCount(); i++)
      if (page.getColumnAt(table.convertColumnIndexToModel(i)).getId() == id)
        return i;
    return -1;
  }

  static void click(Component in, String text) {
    AbstractButton button = Program.find(in, AbstractButton.class, b -> text.equals(b.getText()) && b.isShowing());
    if (button == null)
      throw new AssertionError("no button " + text);
    button.doClick();
  }
}
