/*
 * Holds one quantity change for an existing order record. It fixes the order id, account, record,
 * mid price and the old and new quantities at construction. submit builds two requests from these,
 * one for the new quantity and one for the old, sends the first against the record with the second
 * passed along, then logs the change.
 */
package portfolio;

import jalrotor.def.AccountSpec;

import jclient.Record;
import jclient.currency.OrderRequest;

import jcolumn.ContractSingleDescColumn;

import jutils.Util;

class InvestmentOrderUpdate
{
	
   public InvestmentOrderUpdate( int newOrderId, 
                                AccountSpec newAccount, 
                                Record existingBeOrder, 
                                double newMidPrice,
                                int oldQty, 
                                int newQty) {
		orderId = newOrderId;
		account = newAccount;
		order   = existingBeOrder;
		price   = newMidPrice;
		fromQty = oldQty;
		toQty   = newQty;
   }
	
	/********************************************************************
     * Submits the quantity update.
     ********************************************************************/
    void submit() 
    {
    	// The request for toQty is the one sent, and the request for fromQty is handed to send
    	// with it. Both share the same price and account, so only the quantity differs between
    	// them.
    	createOrderRequest( toQty).send( order,
               createOrderRequest( fromQty));
    	
    	Util.log( "Submitted %s", new Object[]{ this});
    }
    
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() 
    {
    	// Price uses %12.2f, so it is rounded to two decimals and padded to twelve characters;
    	// 101.5 becomes "      101.50". The contract text comes from
    	// ContractSingleDescColumn.getContractDesc applied to the record.
    	return String.format( "Update %s %s %s at %12.2f from %s to %s", 
    			              orderId, 
    			              account,
    			              ContractSingleDescColumn.getContractDesc( order),
    			              price,
    			              fromQty,
    			              toQty);
    }
    
    
    private OrderRequest createOrderRequest( int qty) 
    {
    	// Each call makes a new WindowRefreshTask, used as the OrderRequest, that carries this
    	// update together with the given quantity, the mid price and the account.
    	return new WindowRefreshTask( this, qty, price, account);
    }
    
    
    final int orderId;
	final AccountSpec account;
	final Record order;
	final double price;
	final int fromQty;
	final int toQty;
	
	
}
