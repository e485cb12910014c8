/*
 * Places an order for a contract once its record is ready and has a price. onSessionReady stores
 * the record and, with a zero flag, registers this object as a listener and places the order at
 * once when CreateContractOrderAction.hasPrice confirms a price. Otherwise it asks the record's
 * price requester for a price, passing this object as the callback. run() places the order through
 * CreateContractOrderAction and then removes this object from the record's listeners.
 */
package pelbetec;

import java.awt.Component;

import jclient.LsCallback;
import jclient.PriceType;
import jclient.RecObservable;
import jclient.Record;

import jfix.FieldSet;

import trader.common.data.RecordReadyListener;

final class ContractOrderCallback implements RecordReadyListener, Runnable,
        LsCallback {
    private final Component component;
    final CreateContractOrderAction action;
    private Record session;

    private ContractOrderCallback(CreateContractOrderAction action,
                                  Component component) {
        this.action = action;
        this.component = component;
    }

    public void onSessionReady(Record session) {
        int flag = HotkeyAction.flag;
        // Stored before anything else because run() reads the record from this field, whether it
        // is called here or later through the price request.
        this.session = session;
        if (flag == 0) {
            this.session.addListener(this, 4);
            if (CreateContractOrderAction.hasPrice(action, this.session)) {
                run();
                return;
            }
        }
        // Combo records ask for the bid/ask midpoint; every other security type asks for last or
        // close.
        PriceType type = session.getSecType() == FieldSet.COMBO ?
                PriceType.BIDASK_MIDPOINT : PriceType.LAST_OR_CLOSE;

        session.getPriceRequester().request(type, 4000, this);
    }

    public void run() {
        CreateContractOrderAction.placeOrder(action, session,
                component);
        session.removeListener((LsCallback) this);
    }

    public void onLs(RecObservable obs) {
    }

    // package access to the private constructor
    ContractOrderCallback(CreateContractOrderAction action, Component component,
                          ContractOrderAccess access) {
        this(action, component);
    }
}
