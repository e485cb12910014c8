package trader.option.logic;

import jclient.OrderRequest;
import jclient.Record;

import pelbetec.selection.SelectionItem;

import trader.action.TagAction;
import trader.common.activity.ActivityHandler;
import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;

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
    }

    private void each(String action)
    {
        for (Record record : selected())
            send(action, new Record[] { record }, new int[] { 1 });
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
        OrderRequest request = new OrderRequest(action, quantity, legs, ratios, this);
        activity.post(request.toString());
        trader.getClientConfig().sendOrder(request);
    }

    public void onAccepted(OrderRequest request)
    {
        activity.post(request + ": " + HeaderTags.ORDER_ACCEPTED.getText());
    }

    public void onError(OrderRequest request, String reason)
    {
        activity.post(request + ": " + reason);
    }
}
