/*
 * Exercises the fundamentals window through a connected client, with records taken from
 * contract(conid). open fakes a selection source, a JPanel whose SelectionProvider client property
 * offers one record, runs ShowFundamentalsAction on it on the event dispatch thread, and polls
 * until a showing TabWindow's selected tab is a FundamentalsTab. Reports, quotes, fills and group
 * selections arrive asynchronously, so tests poll with Program.waitFor and read components through
 * Program.onEdt. After each test closeWindows closes every window whose selected tab is
 * fundamentals, so the next test's tab() lookup cannot return a leftover tab.
 */
package feature.company.fundamentals.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.plaf.basic.ComboPopup;

import org.junit.After;
import org.junit.Test;

import belvalio.WindowGroup;

import feature.company.fundamentals.types.FundamentalsType;
import feature.group.GroupManager;

import jclient.Record;

import pelbetec.ShowFundamentalsAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionFactory;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;

import trader.common.tag.Tags;
import trader.tab.TabWindow;

import twslaunch.Program;

import com.ib.chart.timesales.gui.TimeSalesWindow;

/**
 * The fundamentals window of a stock: its reports from the stand-in, the selector, the trade
 * buttons, the window group link, and the stocks-only rule.
 */
public class FundamentalsWindowTest extends Program.Connected
{
  @After
  public void closeWindows() throws Exception {
    // closing the windows tears their tabs down (they leave the group manager)
    Program.onEdt(() -> {
      // Window.getWindows also returns hidden windows, so leftover fundamentals windows are closed
      // whether or not they are showing.
      for (Window w : Window.getWindows())
        if (w instanceof TabWindow && ((TabWindow)w).getSelectedTab() instanceof FundamentalsTab)
          ((TabWindow)w).closeWindow();
    });
  }

  /** Runs the Show Fundamentals action on a component that has the record selected and waits for the tab. */
  private FundamentalsTab open(Record record) throws Exception {
    // The single item's lambda returns the record, and the same array is handed both to getItems
    // and to the Selection.
    SelectionItem[] items = { () -> record };
    JPanel source = new JPanel();
    source.putClientProperty(SelectionProvider.class, new SelectionProvider() {
      public SelectionItem[] getItems() { return items; }

      public Selection getSelection() { return new Selection(items, null, items); }
    });
    Program.onEdt(() -> {
      new ShowFundamentalsAction().performAction(m_config, source);
      return null;
    });
    // The tab appears asynchronously after the action, so it is awaited and then fetched on the
    // event dispatch thread.
    Program.waitFor(() -> tab() != null);
    return Program.onEdt(() -> tab());
  }

  private static FundamentalsTab tab() {
    // Only a selected FundamentalsTab of a showing window counts; the first match is returned and
    // null if none.
    for (Window w : Window.getWindows())
      if (w instanceof TabWindow && w.isShowing() && ((TabWindow)w).getSelectedTab() instanceof FundamentalsTab)
        return (FundamentalsTab)((TabWindow)w).getSelectedTab();
    return null;
  }

  /**
   * Cells are turned into text with String.valueOf, so a null cell reads as "null".
   */
  private static List<String> column(JTable table, int column) {
    List<String> values = new ArrayList<String>();
    for (int row = 0; row < table.getRowCount(); row++)
      values.add(String.valueOf(table.getValueAt(row, column)));
    return values;
  }

  @Test
  public void aStockShowsItsReportsQuoteAndTitleAndFollowsItsGroupButNotFutures() throws Exception {
    Record stock = contract(5001);
    FundamentalsTab tab = open(stock);
    // the three reports arrive; the overview is shown first
    Program.waitFor(() -> tab.getModel().getActiveSections().size() == 3);
    Program.onEdt(() -> {
      JTable overview = tab.getFundamentalsPanel().getOverview().getTable();
      assertTrue(column(overview, 1).contains("Technology"));
      assertEquals(FundamentalsType.OVERVIEW, tab.getFundamentalsPanel().getShownType());
      assertEquals("Quorvex Software Inc (QRVX)", FundamentalsToolbar.getTitleLabel(tab.getHeaderPanel().getToolbar()).getText());
      assertEquals(stock.getName(), tab.getQuotePanel().getQuoteTable().getValueAt(0, 0));
      assertEquals("Quorvex Software Inc", tab.getTabName());
    });
    // the toolbar's price follows the stand-in's last price
    Program.waitFor(() -> stock.getDisplayInfo().getText() != null && stock.getDisplayInfo().getText().equals(textLabel(tab)));

    // a future is no stock (nor a contract of one): no company, and the title says so
    Record future = contract(6001);
    // A future passed to the context clears the model's record, and the title switches to the
    // STOCKS_ONLY text; both are awaited together.
    Program.onEdt(() -> tab.getContext().show(future));
    Program.waitFor(() -> Record.isEmpty(tab.getModel().getRecord())
        && Tags.STOCKS_ONLY.getText().equals(FundamentalsToolbar.getTitleLabel(tab.getHeaderPanel().getToolbar()).getText()));

    // a contract selected in the window's link group is shown
    Record other = contract(5002);
    Program.onEdt(() -> {
      // The tab's window joins GROUP_2 before the event is published, and the event's items name
      // that window; the wait checks identity with the published record and the new sector text.
      tab.getWindow().setWindowGroup(WindowGroup.GROUP_2);
      GroupManager.getInstance().publish(new SelectionEvent(SelectionFactory.createItems(other, null, null, tab.getWindow()), this, null));
    });
    Program.waitFor(() -> tab.getModel().getRecord() == other
        && column(tab.getFundamentalsPanel().getOverview().getTable(), 1).contains("Basic Materials"));
  }

  @Test
  public void aTimeAndSalesWindowOfTheGroupFollowsEachStockPickedInTheWindow() throws Exception {
    // Both windows join GROUP_2, and each stock picked in the tab must reach the time and sales
    // window, checked by identity with the record; second comes before first so each step changes
    // the contract.
    Record first = contract(5001), second = contract(5002);
    FundamentalsTab tab = open(first);
    Program.onEdt(() -> { jclient.page.Page.TIME_AND_SALES.open(m_config, new Record[] { first }); });
    Program.waitFor(() -> timeSales() != null);
    TimeSalesWindow window = Program.onEdt(() -> timeSales());
    try {
      Program.onEdt(() -> { window.setWindowGroup(WindowGroup.GROUP_2); tab.getWindow().setWindowGroup(WindowGroup.GROUP_2); });
      for (Record r : new Record[] { second, first }) {
        Program.onEdt(() -> tab.updateSelection(r));
        Program.waitFor(() -> window.getContract() == r);
      }
    } finally {
      // closeWindows only closes fundamentals windows, so the time and sales window is closed here
      // even when a wait fails.
      Program.onEdt(() -> window.onClose());
    }
  }

  /**
   * Returns the first showing time and sales window, or null.
   */
  private static TimeSalesWindow timeSales() {
    for (Window w : Window.getWindows())
      if (w instanceof TimeSalesWindow && w.isShowing())
        return (TimeSalesWindow)w;
    return null;
  }

  /**
   * The toolbar's first ValueLabel shows the price, compared with the record's display text above.
   */
  private static String textLabel(FundamentalsTab tab) {
    return Program.find(tab.getHeaderPanel().getToolbar(), ValueLabel.class).getText();
  }

  @Test
  public void pickingASectionAndFieldsSelectsThemAndShowsTheStatementAndLine() throws Exception {
    FundamentalsTab tab = open(contract(5001));
    Program.waitFor(() -> tab.getModel().getActiveSections().size() == 3);
    FundamentalsSelectorPanel selector = tab.getHeaderPanel().getSelectorPanel();
    Program.onEdt(() -> {
      // The three primary items match the three active sections; the selection model changes
      // within the same event dispatch call, so it is asserted right away.
      SelectorCombo primary = FundamentalsSelectorPanel.getPrimaryCombo(selector);
      assertEquals(3, primary.getItemCount());
      primary.setSelectedItem(FundamentalsType.STATEMENTS);
      assertEquals(FundamentalsType.STATEMENTS, tab.getModel().getSelectionModel().getType());
      // the statements in the secondary combo, their lines in the tertiary one
      SelectorCombo statements = FundamentalsSelectorPanel.getSecondaryCombo(selector);
      SelectorCombo lines = FundamentalsSelectorPanel.getTertiaryCombo(selector);
      assertEquals("[INC, BAL, CAS]", items(statements).toString());
      assertTrue(items(lines).contains("Total_Assets"));
      // Index 1 is BAL in the statements list [INC, BAL, CAS]; the Total_Debt line is then picked
      // by the position of its text in the tertiary combo.
      statements.setSelectedIndex(1);
      lines.setSelectedItem(lines.getItemAt(items(lines).indexOf("Total_Debt")));
      assertEquals("BAL", String.valueOf(tab.getModel().getSelectionModel().getMainField()));
      assertEquals("Total_Debt", String.valueOf(tab.getModel().getSelectionModel().getDetailField()));
      assertEquals(FundamentalsType.STATEMENTS, tab.getFundamentalsPanel().getShownType());
      JTable table = tab.getFundamentalsPanel().getStatements().getTable();
      assertEquals("[Total_Assets, Total_Debt]", column(table, 0).toString());
      assertEquals("Total_Debt", tab.getFundamentalsPanel().getStatements().getChart().getTitle());
      // Index 2 of the chart's values for Total_Debt is expected to be 545.5, compared within
      // 0.001.
      assertEquals(545.5, tab.getFundamentalsPanel().getStatements().getChart().getValues()[2], 0.001);
    });
  }

  /**
   * Items are compared as text via String.valueOf.
   */
  private static List<String> items(javax.swing.JComboBox<?> combo) {
    List<String> items = new ArrayList<String>();
    for (int i = 0; i < combo.getItemCount(); i++)
      items.add(String.valueOf(combo.getItemAt(i)));
    return items;
  }

  @Test
  public void theTradeButtonsShowOnlyWithTradingAndABuyGoesToTheServer() throws Exception {
    FundamentalsTab tab = open(contract(5001));
    // A last price of Double.MAX_VALUE counts as no quote yet, so the test waits for a real price
    // and an account before reading the starting position.
    Program.waitFor(() -> m_config.getDefaultAccount() != null && tab.getModel().getQuote().getLast() != Double.MAX_VALUE);
    double before = m_config.getAccountManager().getPosition(m_config.getDefaultAccount(), 5001);
    AbstractButton buy = Program.onEdt(() -> button(tab, "BUY"));
    Program.onEdt(() -> buy.doClick());
    // the market order fills at the stand-in: the position grows by the buttons' size
    Program.waitFor(() -> m_config.getAccountManager().getPosition(m_config.getDefaultAccount(), 5001) == before + 100);
    Program.waitFor(() -> tab.getContext().getActivityHandle().getView().getLines().toString().contains("BUY 100"));

    // read-only: the tool bar has no trade buttons
    Program.onEdt(() -> {
      // Setting read-only alone does not change the tool bar; rebuild applies it, after which BUY
      // is gone but other components remain.
      m_config.setReadOnly(true);
      ((ActionToolBar)tab.getToolBar()).rebuild();
      assertEquals(null, button(tab, "BUY"));
      assertFalse(tab.getToolBar().getComponentCount() == 0);
    });
  }

  /**
   * Returns the first tool bar button whose text matches exactly, or null.
   */
  private static AbstractButton button(FundamentalsTab tab, String text) {
    for (Component c : tab.getToolBar().getComponents())
      if (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))
        return (AbstractButton)c;
    return null;
  }

  @Test
  public void aStockTypedInTheContractFieldOrPickedFromItsListIsShown() throws Exception {
    FundamentalsTab tab = open(contract(5001));
    ContractSelector selector = tab.getHeaderPanel().getSelectorPanel().getContractEditor();
    // The editor must show QRVX before typing, so the typed text replaces a settled selection.
    Program.waitFor(() -> "QRVX".equals(String.valueOf(selector.getSelectedItem())));
    // a click on the field, BLNQ typed and Enter: BLNQ is looked up and shown, and offered after QRVX
    Program.type(selector, "BLNQ");
    // After BLNQ is typed, the list puts it before QRVX, and the record's conid becomes 5002.
    Program.waitFor(() -> tab.getModel().getRecord().getConid() == 5002 && items(selector).equals(List.of("BLNQ", "QRVX")));
    // QRVX clicked in the field's list is shown again
    Program.onEdt(() -> {
      // The popup list is reached through the combo UI's first accessible child; index 1 is QRVX,
      // and a MOUSE_RELEASED with BUTTON1 at its cell acts as the pick.
      selector.showPopup();
      JList<?> list = ((ComboPopup)selector.getUI().getAccessibleChild(selector, 0)).getList();
      list.setSelectedIndex(1);
      Rectangle cell = list.getCellBounds(1, 1);
      list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
    });
    // The pick shows QRVX again, so the record's conid returns to 5001.
    Program.waitFor(() -> tab.getModel().getRecord().getConid() == 5001);
  }
}
