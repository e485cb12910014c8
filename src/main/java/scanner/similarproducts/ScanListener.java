package scanner.similarproducts;

/**
 * Is told when a scan for similar products is complete.
 */
public interface ScanListener
{
  void onScanComplete(SimilarProductsScan scan);
}
