/*
 * Builds every action once in the constructor, each a CommandAction pairing a header tag with a
 * task. The getters hand out these same instances, for example to the tool bar. Tasks that touch
 * the tab look it up through tab() when they run, not when they are built. The copy action exists
 * only if advanced mode is on at construction.
 */
package trader.option.logic;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JTable;

import jclient.Order;
import jclient.Record;


import jutils.StringUtils;

import trader.action.TagAction;
import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;
import trader.option.gui.OptionTradingTab;

/**
 * The menu commands of the option trader: refresh and reload, open, select and describe options
 * and orders, clear the options, copy them (advanced mode only) and dump the tab to the log.
 */
public class OptionCommands
{
    private final OptionTrader trader;
    private final TagAction primaryAction;
    private final TagAction secondaryAction;
    private final TagAction tradeAction;
    private final TagAction optionAction;
    private final TagAction optionDetailAction;
    private final TagAction optionChainAction;
    private final TagAction optionExtraAction;
    private final TagAction orderAction;
    private final TagAction orderDetailAction;
    private final TagAction extraAction;

    public OptionCommands(OptionTrader trader)
    {
        this.trader = trader;
        primaryAction = new CommandAction(HeaderTags.REFRESH, () -> trader.getController().refresh());
        secondaryAction = new CommandAction(HeaderTags.RELOAD, trader::reload);
        tradeAction = new CommandAction(HeaderTags.OPEN, () -> trader.getController().open(tab()));
        optionAction = new CommandAction(HeaderTags.SELECT_ALL_OPTIONS, () -> tab().getOptionTable().getTable().selectAll());
        optionDetailAction = new CommandAction(HeaderTags.OPTION_DETAILS, this::showOptions);
        optionChainAction = new CommandAction(HeaderTags.CLEAR_OPTIONS, () -> trader.getRecordModel().setRecords(null));
        // Decided once: a later change of mode neither adds nor removes the action, and its getter
        // returns null outside advanced mode.
        optionExtraAction = trader.getClientConfig().isAdvancedMode() ? new CommandAction(HeaderTags.COPY_OPTIONS, this::copyOptions) : null;
        orderAction = new CommandAction(HeaderTags.SELECT_ALL_ORDERS, () -> tab().getBottomPanel().selectAllOrders());
        orderDetailAction = new CommandAction(HeaderTags.ORDER_DETAILS, this::showOrders);
        extraAction = new CommandAction(HeaderTags.DUMP_TAB, () -> tab().dumpTab());
    }

    /**
     * Looked up on every call, so the actions act on whatever tab the trader holds at that moment.
     */
    private OptionTradingTab tab()
    {
        return trader.getQuoteWindow();
    }

    public TagAction getPrimaryAction()
    {
        return primaryAction;
    }

    public TagAction getSecondaryAction()
    {
        return secondaryAction;
    }

    public TagAction getTradeAction()
    {
        return tradeAction;
    }

    public TagAction getOptionAction()
    {
        return optionAction;
    }

    public TagAction getOptionDetailAction()
    {
        return optionDetailAction;
    }

    public TagAction getOptionChainAction()
    {
        return optionChainAction;
    }

    /**
     * Null outside advanced mode.
     */
    public TagAction getOptionExtraAction()
    {
        return optionExtraAction;
    }

    public TagAction getOrderAction()
    {
        return orderAction;
    }

    public TagAction getOrderDetailAction()
    {
        return orderDetailAction;
    }

    public TagAction getExtraAction()
    {
        return extraAction;
    }

    private static String describe(Record record)
    {
        // Name, right, expiry and strike joined by single spaces, so a strike of 50.0 ends the
        // line with "50.0".
        return record.getName() + " " + record.getRight() + " " + record.getExpiry() + " " + record.getStrike();
    }

    private void showOptions()
    {
        JTable table = tab().getOptionTable().getTable();
        StringBuilder text = new StringBuilder();
        // Selected rows are view indices; each is converted to a model row before getRecord.
        for (int row : table.getSelectedRows())
            text.append(describe(tab().getOptionTable().getRecord(table.convertRowIndexToModel(row)))).append('\n');
        // With nothing selected, no dialog opens.
        if (text.length() > 0)
            StringUtils.showInfo(table, text.toString());
    }

    /** Shows the details of the selected orders, with links to their contracts' details. */
    private void showOrders()
    {
        java.util.List<Order> orders = tab().getBottomPanel().getSelectedOrders();
        // With no order selected, no pane opens.
        if (!orders.isEmpty())
            jclient.OrderDetailsPane.show(tab().getBottomPanel().getComponent(), orders);
    }

    private void copyOptions()
    {
        StringBuilder text = new StringBuilder();
        // Takes every record of the model, not only the filtered or selected ones.
        for (Record record : trader.getRecordModel().getRecords())
            text.append(describe(record)).append('\n');
        // A null owner means no callback when the clipboard contents are replaced.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
    }
}
