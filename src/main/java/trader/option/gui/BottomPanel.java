/*
 * Builds the tab's bottom area: the trade table inside a header view in the center and a summary
 * view below it. A popup on the table selects all orders. Callers push new summaries into the
 * summary view and read the selected rows back as orders.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jclient.Order;

import trader.common.Icons;
import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;
import trader.option.data.OptionSummary;

/**
 * The bottom of the tab: the trader's orders under their title, and the summary line.
 */
public class BottomPanel
{
    private final JPanel panel = new JPanel(new BorderLayout());
    private final TradeTable tradeTable;
    private final HeaderView headerView;
    private final SummaryView summaryView = new SummaryView();

    public BottomPanel(OptionTrader trader)
    {
        tradeTable = new TradeTable(trader.getConfig());
        // The header view puts the table into its own scroll pane, so the table reaches this panel
        // only through the header view.
        headerView = new HeaderView(tradeTable);
        panel.add(headerView, BorderLayout.CENTER);
        panel.add(summaryView, BorderLayout.SOUTH);
        javax.swing.JPopupMenu popup = new javax.swing.JPopupMenu();
        popup.add(new SelectAllAction(this, HeaderTags.SELECT_ALL_ORDERS, Icons.OPTIONS));
        // Select all is the only item of the table's popup.
        tradeTable.setComponentPopupMenu(popup);
    }

    /** Whether the orders are being replaced. */
    static boolean isUpdating(BottomPanel panel)
    {
        // Delegates to the trade table, so this is true only while that table reloads.
        return panel.tradeTable.isReloading();
    }

    static void performSelectAll(BottomPanel panel, java.awt.event.ActionEvent event)
    {
        panel.selectAllOrders();
    }

    public void setSummary(OptionSummary summary)
    {
        summaryView.setSummary(summary);
    }

    HeaderView getHeaderView()
    {
        return headerView;
    }

    TradeTable getTradeTable()
    {
        return tradeTable;
    }

    SummaryView getSummaryView()
    {
        return summaryView;
    }

    public JComponent getComponent()
    {
        return panel;
    }

    public void dispose()
    {
        // Removes the child components only; the fields still hold the table and the views.
        panel.removeAll();
    }

    public void selectAllOrders()
    {
        tradeTable.selectAll();
    }

    /**
     * The orders selected in the trade table.
     */
    public List<Order> getSelectedOrders()
    {
        List<Order> orders = new ArrayList<Order>();
        for (int row : tradeTable.getSelectedRows())
            orders.add(tradeTable.getOrder(tradeTable.convertRowIndexToModel(row)));
        return orders;
    }
}
