package trader.option.logic;

import jclient.OrderRequest;
import jclient.Record;

import pelbetec.selection.SelectionItem;

import trader.action.TagAction;
import trader.common.activity.ActivityHandler;
import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;
import trader.option.gui.OptionTradingTab;

/**
 * The trade actions of the option trader. They act on the trader's current selection: buy, sell
 * or close each selected contract, or buy the first and sell the second of two as a spread. The
 * orders go to the server; their answers appear in the activity pane.
 */
public class OptionLogic implements OrderRequest.Callback
{
    private final OptionTrader trader;
    private final ActivityHandler activity;
    private final TagAction buyAction;
    private final TagAction sellAction;
    private final TagAction spreadAction;
    private final TagAction closeAction;
    private int quantity;

    public OptionLogic(OptionTrader trader)
    {
        this.trader = trader;
        activity = trader.getActivityFactory().createHandler(null);
        buyAction = new CommandAction(HeaderTags.BUY, () -> each("BUY"));
        sellAction = new CommandAction(HeaderTags.SELL, () -> each("SELL"));
        closeAction = new CommandAction(HeaderTags.CLOSE, () -> each("CLOSE"));
        spreadAction = new CommandAction(HeaderTags.SPREAD, () -> {
            Record[] legs = selected();
            if (legs.length == 2)
                send("BUY", legs, new int[] { 1, -1 });
        });
        hedgeAction = new CommandAction(HeaderTags.HEDGE, this::hedge);
        applyConfiguration();
    }

    public TagAction getBuyAction()
    {
        return buyAction;
    }

    public TagAction getSellAction()
    {
        return sellAction;
    }

    public TagAction getSpreadAction()
    {
        return spreadAction;
    }

    public TagAction getCloseAction()
    {
        return closeAction;
    }

    /**
     * Takes the order quantity from the configuration.
     */
    public void applyConfiguration()
    {
        quantity = trader.getConfig().getQuantity();
    }

    /**
     * Enables the actions for the selection: a spread needs exactly two contracts.
     */
    void update(SelectionItem[] selection)
    {
        buyAction.setEnabled(selection.length > 0);
        sellAction.setEnabled(selection.length > 0);
        closeAction.setEnabled(selection.length > 0);
        spreadAction.setEnabled(selection.length == 2);
        hedgeAction.setEnabled(selection.length == 1);
    }

    /**
     * One order for each selected contract; the orders of several contracts go as one batch,
     * whose warnings the user confirms once.
     */
    private void each(String action)
    {
        Record[] records = selected();
        if (records.length < 2)
        {
            if (records.length == 1)
                send(action, records, new int[] { 1 });
            return;
        }
        OrderRequest[] requests = new OrderRequest[records.length];
        for (int i = 0; i < records.length; i++)
        {
            requests[i] = new OrderRequest(action, quantity, new Record[] { records[i] }, new int[] { 1 }, this);
            activity.post(requests[i].toString());
        }
        trader.getClientConfig().submitOrders(requests, owner());
    }

    private Record[] selected()
    {
        SelectionItem[] items = trader.getSelectionRegistry().getItems();
        Record[] records = new Record[items.length];
        for (int i = 0; i < items.length; i++)
            records[i] = items[i].getRecord();
        return records;
    }

    private void send(String action, Record[] legs, int[] ratios)
    {
        send(action, quantity, legs, ratios);
    }

    private void send(String action, int size, Record[] legs, int[] ratios)
    {
        OrderRequest request = new OrderRequest(action, size, legs, ratios, this);
        activity.post(request.toString());
        trader.getClientConfig().submitOrder(request, owner());
    }

    /** The component the orders' dialogs open over: the trader's panel. */
    private java.awt.Component owner()
    {
        OptionTradingTab tab = trader.getQuoteWindow();
        return tab == null ? null : (java.awt.Component) tab.getCurrentPanel();
    }

    public void onAccepted(OrderRequest request)
    {
        activity.post(request + ": " + HeaderTags.ORDER_ACCEPTED.getText());
    }

    public void onError(OrderRequest request, String reason)
    {
        activity.post(request + ": " + reason);
    }


    // ---- the hedge of a buy of the selected option

    private final TagAction hedgeAction;

    public TagAction getHedgeAction()
    {
        return hedgeAction;
    }

    /**
     * Offsets a buy of the selected option: the user chooses a hedge among the server's hedges of
     * its symbol, which is sold for a call and bought for a put, the option's shares per contract.
     */
    private void hedge()
    {
        Record[] legs = selected();
        if (legs.length != 1)
            return;
        final Record option = legs[0];
        trader.getClientConfig().getTraderServices().getHedge().requestHedges(option, new feature.hedgesvc.HedgeService.Callback()
        {
            public void onHedges(jsecdef.TopicList hedges)
            {
                java.awt.Window window = owner() == null ? null : javax.swing.SwingUtilities.getWindowAncestor(owner());
                jclient.HedgeDialog dialog = new jclient.HedgeDialog(window instanceof javax.swing.JFrame ? (javax.swing.JFrame) window : null, hedges);
                dialog.setVisible(true);
                jsecdef.NewsTopicItem chosen = dialog.getSelected();
                if (chosen == null)
                    return;
                Record hedge = trader.getClientConfig().getRecordFactory().createRecord(chosen);
                int shares = (int) (quantity * (option.getMultiplier() > 0 ? option.getMultiplier() : 1));
                send(option.getRight() == 'P' ? "BUY" : "SELL", shares, new Record[] { hedge }, new int[] { 1 });
            }

            public void onError(String message)
            {
                activity.post(HeaderTags.HEDGE.getText() + " " + option.getSymbol() + ": " + message);
            }
        });
    }
}
