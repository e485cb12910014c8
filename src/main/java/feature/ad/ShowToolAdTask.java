package feature.ad;

/**
 * Chooses the ad again after a tool was opened.
 */
class ShowToolAdTask implements Runnable
{
  final AdManager adManager;
  final AdToolDescriptor tool;

  ShowToolAdTask(AdManager adManager, AdToolDescriptor tool)
  {
    this.adManager = adManager;
    this.tool = tool;
  }

  public void run() { AdManager.triggerToolAd(adManager, tool); }
}
