package scanner;

/**
 * Receives the answer of a scan request: the contracts found, or why there are none.
 */
public interface ScanListener
{
  void onContracts(Contracts contracts);

  void onError(String text);
}
