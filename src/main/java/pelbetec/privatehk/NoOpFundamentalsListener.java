/*
 * Fundamentals listener whose four callbacks (real-time data, snapshot data, and an error callback
 * for each) all have empty bodies, so every delivered report or error is discarded. The manager
 * reference is stored but never read.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.FundamentalsListener;
import feature.company.fundamentals.types.ReportType;

import jclient.ContractId;

/**
 * Fundamentals listener that ignores all callbacks.
 */
class NoOpFundamentalsListener implements FundamentalsListener {

    final SimulationMgrFundamentals manager;

    NoOpFundamentalsListener(SimulationMgrFundamentals manager) {
        this.manager = manager;
    }

    @Override
    public void onRealTime(ContractId id, ReportType dt, FundamentalsData rc) {
    }

    @Override
    public void onSnapshot(ContractId id, ReportType dt, FundamentalsData rc) {
    }

    /**
     * Errors are dropped as well; nothing is logged or passed on.
     */
    @Override
    public void onSnapshotError(ContractId conid, ReportType caller, String error) {
    }

    @Override
    public void onRealTimeError(ContractId conid, ReportType caller, String error) {
    }

}
