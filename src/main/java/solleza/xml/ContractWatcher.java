/*
 * Waits for an index-capability event whose id equals the watched contract's c() value, then
 * applies the ticker row defaults once and unregisters itself from the TorleRelManager it was
 * added to.
 */
package solleza.xml;

import torlerel.IndexCapability;
import torlerel.TorleRelManager;
import torlerel.TickerPopupHandler;
import torlerel.IndexCapabilityHandler;

import jclient.Record;

class ContractWatcher implements IndexCapabilityHandler
{
    final Record contract;
    final TorleRelManager tickManager;
    
    ContractWatcher(final Record contract, final TorleRelManager tickManager) {
        super();
        this.contract = contract;
        this.tickManager = tickManager;
    }
    
    @Override
    public void onIndexCapability(final int n, final IndexCapability indexCapability) {
        if (n == this.contract.c()) {
            TickerPopupHandler.applyTickerRowDefaults();
            this.tickManager.removeListener(this);
        }
    }
}
