package scanner;

/**
 * Runs a scan on the server: starts and stops it and knows when it is complete.
 */
public interface ScanController
{
  void start();

  void stop();

  boolean isComplete();

  ScanModel getModel();
}
