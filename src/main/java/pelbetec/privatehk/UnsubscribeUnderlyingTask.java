/*
 * Runnable that, when run, writes a message naming the id of the stored row's record to the owning
 * SimulationMgr$1's output and does nothing else.
 */
package pelbetec.privatehk;

import jclient.PageRow;

class UnsubscribeUnderlyingTask implements Runnable {
    final PageRow position;
    final SimulationMgr$1 owner;

    UnsubscribeUnderlyingTask(SimulationMgr$1 action, PageRow position) {
        owner = action;
        this.position = position;
    }

    public void run() {
        owner.getOutput().write("Un-subscribing  " + position.getRecord().id() + " from underlying frozen price");
    }
}
