package jclient;

/**
 * Something that acts when an alert goes off.
 */
interface AlertTriggerable
{
  void onAlertTriggered();
}
