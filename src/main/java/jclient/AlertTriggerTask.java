package jclient;

/**
 * Tells the handler's triggerable that an alert went off.
 */
class AlertTriggerTask implements Runnable
{
  private final AlertTriggerHandler m_handler;

  AlertTriggerTask(AlertTriggerHandler handler) { m_handler = handler; }

  public void run() { m_handler.triggerable.onAlertTriggered(); }
}
