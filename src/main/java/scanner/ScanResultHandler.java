package scanner;

import java.util.List;

/**
 * Keeps the rows of a scan's results.
 */
public interface ScanResultHandler
{
  boolean isActive();

  void onScanStart();

  List getRows();

  void reset();

  ScanRow findRow(Contract contract);

  void addRow(ScanRow row);

  void onResponse(Contract contract, ScanResponse response);

  void clearRows();

  void refreshRows();
}
