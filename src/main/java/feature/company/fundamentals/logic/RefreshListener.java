/*
 * Reacts to any record change by queuing a RefreshTask through StringUtils.runLater; the changed
 * record itself is not passed on to the task.
 */
package feature.company.fundamentals.logic;

import feature.company.RecordListener;

import jclient.Record;

import jutils.StringUtils;

class RefreshListener implements RecordListener {

    final FundamentalsController owner;

    RefreshListener(FundamentalsController owner) {
        this.owner = owner;
    }

    @Override
    public void onChange(Record subject) {
        StringUtils.runLater(new RefreshTask(this));
    }
}
