package feature.company.fundamentals;

import feature.company.fundamentals.types.ReportType;
import jclient.ContractId;

/**
 * Hears the fundamentals reports of contracts: snapshots and real-time updates, or their errors.
 */
public interface FundamentalsListener
{
  void onRealTime(ContractId id, ReportType type, FundamentalsData data);

  void onSnapshot(ContractId id, ReportType type, FundamentalsData data);

  void onSnapshotError(ContractId id, ReportType type, String error);

  void onRealTimeError(ContractId id, ReportType type, String error);
}
