/*
 * Price listener that writes each received price, after a fixed label, to the owning
 * SimulationMgr$1's output as it arrives.
 */
package pelbetec.privatehk;

import optionmodel.PriceData;
import optionmodel.PriceListener;

class UnderlyingPriceListener implements PriceListener {
    final SimulationMgr$1 owner;

    UnderlyingPriceListener(SimulationMgr$1 action) {
        owner = action;
    }

    public void onPrice(PriceData value) {
        owner.getOutput().write("Underlynig frozen price:" + value.getPrice());
    }
}
