package scanner;

import trader.common.ValidationException;

/**
 * One scan as the controller runs it: its name and tag, the handler of its results, and what it
 * hears of the scan's progress and answers.
 */
public interface ScanSession extends ScanListener
{
  void onStart();

  void onStop();

  void onProgress(int progress);

  void onPause();

  void onResume();

  /** Checks the scan's settings before it starts. */
  void validate() throws ValidationException;

  /** Whether the scan is kept with the workspace. */
  boolean isPersistent();

  ScanController getController();

  ScanResultHandler getResultHandler();

  /** The name of the scan's present request. */
  String getName();

  String getTag();

  /** The number of requests sent. */
  int getCount();

  /** The name of the next request. */
  String nextName();

  void onError(String text);

  /** The scan ended; auto when it ended by itself. */
  void onFinished(boolean auto);

  void onContracts(Contracts contracts);
}
