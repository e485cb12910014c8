package rallero;

import scanner.similarproducts.SimilarProductsScan;

/**
 * Receives the results of a scanner's scans, or the text of a failure.
 */
public interface ScanCallback
{
  void onScanComplete(SimilarProductsScan scan);

  void onScanFailed(String text);
}
