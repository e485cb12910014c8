/*
 * Callback for the 'No data MD permissions' simulation request: on success it hands the FIX
 * response details, with symbol and exchange upper-cased, to the simulation controller; on failure
 * it only logs the error message.
 */
package pelbetec.privatehk;

import jclient.selectmenu.RequestCallback;

import jfix.FixResponse;

import jutils.Response;
import jutils.StringUtils;

/**
 * Callback of the 'No data MD permissions' simulation request.
 */
class NoDataPermissionsCallback implements RequestCallback {

    final SimulationMgr owner;
    final String exchange;
    final String symbol;

    /**
     * Arguments arrive as symbol then exchange, which is the reverse of the field declaration
     * order.
     */
    NoDataPermissionsCallback(SimulationMgr owner, String symbol, String exchange) {
        this.owner = owner;
        this.symbol = symbol;
        this.exchange = exchange;
    }

    @Override
    public void onError(Object caller, String msg) {
        StringUtils.logError("Simulation of 'No data MD permissions' failed:" + msg);
    }

    @Override
    public void onResult(Response contract) {
        // The cast expects a FixResponse; any other Response type throws ClassCastException.
        FixResponse result = (FixResponse) contract;
        // Upper-casing turns input such as "ibm" and "nyse" into "IBM" and "NYSE" before they
        // reach the controller.
        SimulationController.simulateNoDataPermissions(result.getDetails(),
                this.symbol.toUpperCase(), this.exchange.toUpperCase());
    }

}
