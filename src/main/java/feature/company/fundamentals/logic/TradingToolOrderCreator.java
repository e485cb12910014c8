/*
 * Order ticket that stamps each configured order with the numeric id of the ticket's trading tool.
 * TradingToolId.idOf converts the tool to that id, which is then set on the order's attributes.
 */
package feature.company.fundamentals.logic;

import jattrib.attribs.TradingToolId;

import java.awt.Component;

import jclient.OrderCreator;
import jclient.Record;

import trader.tab.OrderTicketBase;

class TradingToolOrderCreator extends OrderTicketBase {

    final FundamentalsTab owner;

    TradingToolOrderCreator(FundamentalsTab owner, Record initialRecord, Component parentComponent) {
        super(initialRecord, parentComponent);
        this.owner = owner;
    }

    @Override
    public void configureOrder(OrderCreator creator) {
        long id = TradingToolId.idOf(getTradingTool());
        creator.getAttributes().setTradingToolId(id);
    }
}
