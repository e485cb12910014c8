package trader.common.hotkey;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import belvalio.WindowGroup;

import jalrotor.def.AccountSpec;

import jclient.ClientConfig;
import jsecdef.ContractLookupListener;
import jclient.MonitorItem;
import jclient.Record;
import jclient.page.Page;

import pelbetec.CreateOrderAction;
import pelbetec.NextContractAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;

import jutils.StringUtils;

/**
 * Carries out hotkey requests for one window. The tasks open their windows for the selected
 * contracts; a window can do them its own way.
 */
public interface HotkeyHandler {
    /**
     * Shows the hotkey popup for the source component.
     */
    void showPopup(Component source);

    /** The account the window trades for: the session's. */
    default AccountSpec getAccount() {
        AccountSpec spec = ClientConfig.getInstance().getAccountSpec();
        return spec != null ? spec : new AccountSpec(ClientConfig.getInstance().getAccount().getName());
    }

    /** Shows the contract: its quote details. */
    default void process(Record record) {
        ClientConfig.getInstance().getWindowManager().getQuoteMatrixFrame().open(record, WindowGroup.GROUP_NONE);
    }

    /** Opens the account's blotter for the first selected contract. */
    default void openBlotter(Selection[] selections) {
        Record[] records = recordsOf(selections);
        ClientConfig.getInstance().getTabManager().openBlotter(true, getAccount().getAccount(),
                records.length > 0 ? records[0].getSymbol() : null, null);
    }

    /** Opens a cross ticket for the selected contracts. */
    default void createCrossTicket(Selection[] selections) {
        ClientConfig.getInstance().getPageOpener().openPage(Page.CROSS_TICKET, recordsOf(selections));
    }

    /** Opens an order of the action's side for the selected contracts. */
    default void createOrder(CreateOrderAction action, Selection[] selections) {
        Record[] records = recordsOf(selections);
        Page.ORDER.open(ClientConfig.getInstance(), action.getSideText() + " " + Page.ORDER.getTitle(records));
    }

    /** Opens the order wizard for the selected contracts. */
    default void showOrderWizard(Selection[] selections, Component source) {
        ClientConfig.getInstance().getPageOpener().openPage(Page.ORDER_WIZARD, recordsOf(selections));
    }

    default void onShowPortfolioCalendar() {
        ClientConfig.getInstance().getPageOpener().openPage(Page.PORTFOLIO_CALENDAR);
    }

    /**
     * Shows the contract that follows the first selected one (direction 1) or comes before it
     * (direction -1) in expiry, among the contracts of its symbol, type and exchange.
     */
    default void nextContract(NextContractAction action, Selection[] selections, final int direction) {
        Record[] records = recordsOf(selections);
        if (records.length == 0 || records[0].getExpiry() == null)
            return;
        final Record current = records[0];
        ClientConfig.getInstance().getContractLoader().requestSymbol(current.getSymbol(), current.getSymbol(), new ContractLookupListener() {
            public void onLookupFailed(String message) {
                StringUtils.warn("no next contract of " + current + ": " + message);
            }

            public void onContractsFound(Record[] contracts) {
                List<Record> same = new ArrayList<Record>();
                for (Record r : contracts) {
                    if (r.getSecType() == current.getSecType() && r.getExpiry() != null
                            && StringUtils.areEqual(r.getExchange(), current.getExchange()))
                        same.add(r);
                }
                same.sort(Comparator.comparing(Record::getExpiry));
                Record next = null;
                for (Record r : same) {
                    int order = r.getExpiry().compareTo(current.getExpiry());
                    if (direction > 0 ? order > 0 && next == null : order < 0)
                        next = r;
                }
                if (next != null)
                    process(next);
            }
        });
    }

    /** Shows the underlying of the first selected contract instead of it (one without is logged). */
    default void switchToUnderlying(Selection[] selections) {
        Record[] records = recordsOf(selections);
        if (records.length == 0)
            return;
        ClientConfig.getInstance().getContractTask(records[0].getConid()).switchToUnderlying(new trader.common.data.ContractCallback() {
            public void onContract(Record underlying) { process(underlying); }

            public void onError(String reason) { StringUtils.warn(reason); }
        });
    }

    /** The primary action on a monitor item: showing its contract. */
    default void handlePrimary(MonitorItem item) {
        process(item.getPosition());
    }

    /** The secondary action on a monitor item: an order for its contract. */
    default void handleSecondary(MonitorItem item) {
        ClientConfig.getInstance().getPageOpener().openPage(Page.ORDER, new Record[] { item.getPosition() });
    }

    /** Opens the order entry for the order's contract. */
    default void execute(jclient.Order order, trader.order.entry.EntryOrigin origin) {
        ClientConfig.getInstance().getPageOpener().openPage(Page.ORDER, new Record[] { order.getContract() });
    }

    /** The contracts of the selections' items. */
    static Record[] recordsOf(Selection[] selections) {
        List<Record> records = new ArrayList<Record>();
        for (Selection selection : selections == null ? new Selection[0] : selections) {
            for (SelectionItem item : selection.getItems() == null ? new SelectionItem[0] : selection.getItems()) {
                if (item.getRecord() != null && !records.contains(item.getRecord()))
                    records.add(item.getRecord());
            }
        }
        return records.toArray(new Record[records.size()]);
    }
}
