/*
 * Loads one contract and, once all of its data is ready, records it in the owning ContractIndex
 * and links it into that index's contract tree. execute fetches the record through the session
 * when none is held yet; ContractCallback later stores it and calls resume. When a record is
 * already held, execute resumes directly. onAllReady marks the request done. For ids in the
 * index's hierarchy set, it walks the record's parent chain, creating or reusing a ContractNode
 * per contract and hanging the topmost under the index root. onFailure marks the request done and
 * schedules listener notification.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import java.util.HashMap;

import ia.ref.RequestBase;
import jclient.ClientConfig;
import jclient.Record;
import jfix.FieldSet;

class ContractRequest extends RequestBase {
    private static final int STATE_ACTIVE = 1;
    private static final int STATE_DONE = 2;
    private static final int STATE_IDLE = 0;

    final ContractIndex owner;
    /**
     * Starts at STATE_IDLE and moves to STATE_ACTIVE in execute, then to STATE_DONE in onAllReady
     * or onFailure; nothing here sets it back to idle.
     */
    private int state;


    @Override
    public void execute() {
        if (Position2.mode == 0) {
            // Only an idle request starts, so a repeated execute on an active or finished request
            // does nothing.
            if (this.state != 0) return;
            this.state = STATE_ACTIVE;
            ContractIndex.tracker(this.owner).started(contractKey());
        }
        if (Position2.mode == 0) {
            if (getRecord() == null) {
                getSession().contracts().requestContract(contractKey(), FieldSet.DEFAULT, new ContractCallback(this));
                // Returns without resuming; ContractCallback calls resume once the record arrives.
                if (Position2.mode == 0) return;
            }
        }
        resume();
    }

    @Override
    protected void onAllReady() {
        ContractID contractId = new ContractID(contractKey());

        ContractIndex.tracker(this.owner).finished(contractKey());
        ContractIndex.readyIds(this.owner).add(contractId);
        this.state = STATE_DONE;

        if (Position2.mode == 0) {
            if (ContractIndex.hierarchyIds(this.owner).contains(contractId)) {
                Record record = getRecord();
                record.touch();

                ContractNode childNode = nodeFor(record);

                while (record != null) {
                    // Walk up to the parent contract; a record that is its own parent is the top.
                    Record parent = record.getParent();
                    if (Position2.mode == 0) {
                        if (parent == record) break;
                        parent = record.getParent();
                    }

                    if (Position2.mode == 0) {
                        if (parent == null) {
                            twslaunch.jutils.ErrorLog.report("Contract hierarchy not solved??");
                            break;
                        }
                    }

                    // Links child and parent in both directions, then climbs one level so the next
                    // pass links this parent to its own parent.
                    ContractNode parentNode = nodeFor(parent);
                    parentNode.addChild(childNode);
                    childNode.setParent(parentNode);
                    childNode = parentNode;
                    record = parent;
                    parent.touch();
                    if (Position2.mode != 0) break;
                }

                // record now holds the topmost contract reached, and its node is attached under
                // the index root.
                ContractNode parentNode = nodeFor(record);
                ContractIndex.rootNode(this.owner).addChild(parentNode);
                parentNode.setParent(ContractIndex.rootParent(this.owner));
                ContractIndex.pendingHierarchyIds(this.owner).remove(contractId);
            }
        }

        ContractIndex.contractReady(this.owner, contractId);
    }

    @Override
    protected void onFailure(String errorMessage, Throwable throwable) {
        super.onFailure(errorMessage, throwable);
        ContractIndex.tracker(owner).failed(contractKey());

        ContractID contractId = new ContractID(contractKey());
        ServiceLocator.instance().scheduler().schedule(new ContractListenerNotifier(this, contractId), 0L);

        this.state = STATE_DONE;
        ContractIndex.pendingIds(this.owner).remove(contractId);
    }

    /**
     * Returns null for a null record. When nodeIndex has no entry for the contract id, it creates
     * a node, puts it into nodeStore and returns it. Otherwise the node is read from nodeCache.
     */
    private ContractNode nodeFor(Record record) {
        if (record == null) return null;

        ContractID contractId = new ContractID(record.getContract().getKey());

        HashMap nodes = ContractIndex.nodeIndex(this.owner);
        if (Position2.mode == 0) {
            if (!nodes.containsKey(contractId)) {
                ContractNode newTopNode = new ContractNode(record);
                ContractIndex.nodeStore(this.owner).put(contractId, newTopNode);
                return newTopNode;
            }
            nodes = ContractIndex.nodeCache(this.owner);
        }

        return (ContractNode) nodes.get(contractId);
    }

    static void applyContract(ContractRequest request, Record contractRecord) {
        request.setRecord(contractRecord);
    }

    static void refresh(ContractRequest request) {
        request.resume();
    }

    public ContractRequest(ContractIndex owner, ClientConfig config, int requestType) {
        super(config, requestType);
        this.state = 0;
        this.owner = owner;
    }
}
