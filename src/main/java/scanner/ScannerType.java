package scanner;

/**
 * How a scan runs: STANDARD ranks the market by the scan type; BULK_RELATED asks, in one request,
 * for the contracts related to a list of contracts.
 */
public enum ScannerType
{
  STANDARD, BULK_RELATED
}
