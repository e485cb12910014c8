package jclient;

/**
 * Checks the subscription of a depth record once the wait after its last cancel is over.
 */
class SubscribeDelayTask implements Runnable
{
  private final DeepRecord m_record;

  SubscribeDelayTask(DeepRecord record)
  {
    m_record = record;
  }

  public void run() { DeepRecord.runCheckSubscription(m_record); }
}
