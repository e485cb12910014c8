/*
 * On an order completion response, it refreshes the controller. If a model is selected, it then
 * cancels, with reason AUTOMATIC, every collected order that carries a transfer id but has not
 * been transmitted.
 */
package portfolio;

import jclient.ClientOrder;

import jfix.FixRequest;
import jfix.FixResponse;

import trader.order.CancelReason;
import trader.order.OrderList;
import trader.order.OrderManager;

class OrderCompletionListener implements MdEventListener {
    final PortfolioController controller;

    OrderCompletionListener( PortfolioController d ) {
        controller = d;
    }

    public void onResponse( FixRequest md, FixResponse cp ) {
        // The refresh comes before the selection check, so it runs even when no model is selected.
        PortfolioController.refresh( controller );
        OrderList orders = new OrderList();
        if( PortfolioController.getSelectedModel( controller ) == null ){
            return;
        }
        PortfolioController.getOrderSource( controller ).collectOrders( orders );
        OrderManager orderManager = PortfolioController.getServices().getOrderManager();
        for( ClientOrder order : (Iterable<ClientOrder>) orders ) {
            if( order.getTransferId() != null && !order.isTransmitted() ) {
                orderManager.cancel( order, CancelReason.AUTOMATIC );
            }
        }
    }
}
