package jclient;

/**
 * Checks (on the event thread) whether a depth record subscribes or cancels its depth.
 */
class CheckSubscriptionTask implements Runnable
{
  private final DeepRecord m_record;

  CheckSubscriptionTask(DeepRecord record)
  {
    m_record = record;
  }

  public void run() { DeepRecord.runCheckSubscription(m_record); }
}
