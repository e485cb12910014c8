/*
 * Order visitor that sets each visited order entry's status to DEACTIVATED through the order
 * manager of SimulationMgr$10's context; only the entry argument is used.
 */
package pelbetec.privatehk;

import jclient.OrderEntry;

import trader.order.OrderGroup;
import trader.order.OrderState;
import trader.order.proc.OrderVisitor;

class OrderEventListener implements OrderVisitor {
    final SimulationMgr$10 owner;

    OrderEventListener(SimulationMgr$10 action) {
        owner = action;
    }

    public void visit(OrderGroup order, OrderEntry event) {
        SimulationMgr$10.getContext().getOrderManager().setStatus(event, OrderState.DEACTIVATED);
    }
}
