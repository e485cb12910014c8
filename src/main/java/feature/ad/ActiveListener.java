package feature.ad;

/**
 * Records that a bond scan was queried and chooses the ad again.
 */
class ActiveListener implements Runnable
{
  final AdManager adManager;

  ActiveListener(AdManager adManager)
  {
    this.adManager = adManager;
  }

  public void run() { AdManager.triggerBondScanQuered(adManager); }
}
