package pelbetec.privatehk;

import jclient.ClientConfig;
import jclient.Record;

/**
 * "Simulate request for the underlynig frozen price": Writes the frozen price of the selected row's contract, then says the row's price subscription ends.
 */
class SimulationMgr$1 extends SimulationAction {
    SimulationMgr$1(SimulationMgr manager, String description) {
        super(manager, description);
    }

    @Override
    void simulate(ClientConfig config, String params) throws Exception {
        jclient.Page page = config.getPageManager().getActivePage();
        int index = page == null || page.getTable() == null ? -1 : page.getTable().getSelectedRow();
        if (index < 0 || Record.isInvalid(page.getRow(index).getRecord())) {
            getOutput().write("Please select valid ticker row on a page");
            return;
        }
        jclient.PageRow row = page.getRow(index);
        new UnderlyingPriceListener(this).onPrice(new optionmodel.PriceData(row.getRecord().getConid(), row.getRecord().getLast()));
        javax.swing.SwingUtilities.invokeLater(new UnsubscribeUnderlyingTask(this, row));
    }
}
