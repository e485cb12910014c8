package jclient;

/**
 * Releases (on the event thread) the depth subscription of a record whose data could not be applied.
 */
class ReleaseSubscriptionTask implements Runnable
{
  private final DeepRecord m_record;

  ReleaseSubscriptionTask(DeepRecord record)
  {
    m_record = record;
  }

  public void run() { DeepRecord.runReleaseSubscription(m_record); }
}
