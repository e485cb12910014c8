/*
 * Handles the response that completes a cash transfer. Each pending order with that transfer id
 * that is not yet transmitted is transmitted and then dropped from the pending list. After that,
 * the investment updates stored for the id are submitted, the response is dispatched again as a
 * copy, any order resizer waiting on the id runs once, and the controller refreshes.
 */
package portfolio;

import java.util.ArrayList;
import java.util.Iterator;

import jclient.ClientOrder;

import jfix.FixRequest;
import jfix.FixResponse;

import jutils.StringUtils;

import trader.order.OrderManager;

class CashTransferListener implements MdEventListener {
    final PortfolioController controller;

    CashTransferListener( PortfolioController d ) {
        controller = d;
    }

    public void onResponse( FixRequest md, FixResponse cp ) {
        StringUtils.logFormat( "Cash transfer completed %s ", new Object[] {
            Integer.valueOf( cp.getId() )
        } );
        OrderManager orderManager = PortfolioController.getServices().getOrderManager();
        ArrayList<ClientOrder> complete = new ArrayList<>();
        Iterator iterator = PortfolioController.getPendingOrders( controller ).iterator();
        do {
            if( !iterator.hasNext() ) {
                break;
            }


            ClientOrder order = (ClientOrder)iterator.next();

            if( order.getTransferId() == cp.getId() && !order.isTransmitted() ) {
                complete.add( order );
                orderManager.transmit( order );
                StringUtils.log( (new StringBuilder()).append( "Transmit order: " ).append( PortfolioController.describe( order ) ).toString() );
            }

        }
        while( true );
        // Matching orders are removed only after the loop ends, so the pending collection is not
        // changed while its iterator is walking it.
        PortfolioController.getPendingOrders( controller ).removeAll( complete );

        // The lookup result is cast and iterated directly, so the investment update map must hold
        // a list for every transfer id that completes.
        for(InvestmentOrderUpdate io : (ArrayList<InvestmentOrderUpdate>) PortfolioController.getInvestmentUpdates( controller ).get( cp.getId() )) {
            io.submit();
        }
        FixResponse.dispatch( new FixResponse( cp ) );
        // Using remove rather than get means each resizer runs at most once per transfer id.
        OrderResizer od = (OrderResizer)PortfolioController.getOrderResizers( controller ).remove( Integer.valueOf( cp.getId() ) );
        if( od != null ) od.resize( cp.getId() );
        PortfolioController.refresh( controller );
    }
}
