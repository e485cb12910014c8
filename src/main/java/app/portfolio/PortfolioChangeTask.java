/*
 * Applies one portfolio change event to the state of a PortfolioController. A reset event reloads
 * the whole portfolio when the risk feed service is started and the portfolio is real, the
 * controller is pending, or any feed is enabled; the task then ends. Otherwise a snapshot replaces
 * the portfolio, or the controller is refreshed. A new non-cash position then updates the position
 * book, the shared pending contract-id set and the contract records. Pending ids are finally
 * handed to processPending in batches, and any exception is logged.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashSet;
import java.util.Set;

import jclient.Record;

import portfolio.PortfolioChangeEvent$EventType;
import portfolio.PortfolioEvent;
import portfolio.PortfolioSnapshot;

import ia.riskfeed.RiskFeedService;

import twslaunch.jutils.ErrorLogger;

class PortfolioChangeTask implements Runnable
{
    final PortfolioController owner;
    final PortfolioEvent event;

    PortfolioChangeTask(PortfolioController owner, PortfolioEvent event)
    {
        this.owner = owner;
        this.event = event;
    }

    public void run()
    {
        try {
            // Any one of the three feed flags counts as an enabled feed.
            boolean isFeedEnabled = PortfolioController.getRiskSettings(owner).isFeedEnabled()
                    || PortfolioController.getRiskSettings(owner).isAccountFeedEnabled()
                    || PortfolioController.getRiskSettings(owner).isMarketFeedEnabled();
        
            // A reset that fails the condition falls through and is handled as a refresh below.
            if (event.getType() == PortfolioChangeEvent$EventType.s_RESET) {
                if ((PortfolioController.getPortfolio(owner).isReal() || owner.isPending() || isFeedEnabled)
                        && RiskFeedService.getInstance().isStarted()) {
                    owner.reload();
                    return;
                }
            }
    
            if (event.getType() == PortfolioChangeEvent$EventType.s_PORTFOLIO_UPDATE) {
                // The cast holds because only portfolio-update events are treated as snapshots
                // carrying a full portfolio.
                PortfolioController.setPortfolio(owner, ((PortfolioSnapshot) event).getPortfolio());
            }
            else
                PortfolioController.refresh(owner);
    
            // position?
            if (event.isNewPosition()) {
                Position2 position = event.getPosition();
                ContractID cid = new ContractID(position.getConid());
                boolean isCash = position.isCashPosition();
                
                // Cash positions leave the book and pending ids alone but still reach the batch
                // check below.
                if (!isCash) {
                    if (event.getType() == PortfolioChangeEvent$EventType.s_ADD
                            || event.getType() == PortfolioChangeEvent$EventType.s_REMOVE) {
                        if (event.getType() == PortfolioChangeEvent$EventType.s_ADD) {
                            PortfolioController.getPositionBook(owner).add(position);
                            // The added id waits in the pending set until the next batch is
                            // flushed.
                            PortfolioController.getPendingIds(owner).add(cid);
                        }
                        else {
                            // The pending id is dropped and the contract record refreshed only
                            // when the portfolio no longer holds the conid; the position leaves
                            // the book either way.
                            if (!PortfolioController.getPortfolio(owner).containsConid(cid.getConid())) {
                                PortfolioController.getPendingIds(owner).remove(cid);
                                Record record = PortfolioController.getContractStore(owner).getRecord(cid);
                                if (record != null)
                                    PortfolioController.updateContract(owner, record);
                                PortfolioController.getPositionBook(owner).remove(position);
                            }
                            else
                                PortfolioController.getPositionBook(owner).remove(position);
                        }
                    }
                    else if (event.getType() == PortfolioChangeEvent$EventType.s_MODIFY) {
                        // A modify passes the position value and the event quantity on to
                        // updateContract.
                        PortfolioController.getPositionBook(owner).update(position);
                        Record record = PortfolioController.getContractStore(owner).getRecord(cid);
                        if (record != null)
                            PortfolioController.updateContract(owner, record, position.getValue(), event.getQuantity());
                    }
                }
            }
            // Read once for the test; with count 0 and 3 pending ids the batch is flushed, with
            // count 5 it waits until the set reaches exactly 200.
            int counter = PortfolioController.getPendingCount(owner);
    
            // pending: process when nothing is outstanding or a batch of 200 ids is collected
            if ((counter <= 0 && PortfolioController.getPendingIds(owner).size() > 0)
                    || PortfolioController.getPendingIds(owner).size() == 200) {
                // The ids are copied before the shared set is cleared, so processPending still
                // gets them.
                Set pending = new HashSet(PortfolioController.getPendingIds(owner));
                // A negative count is reset to 0, for example -2 becomes 0.
                if (PortfolioController.getPendingCount(owner) < 0)
                    PortfolioController.setCounter(owner, 0);
                PortfolioController.getPendingIds(owner).clear();
                owner.processPending(pending);
            }
        }
        catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }
}
