package jclient.status;

/**
 * The state of a window: normal, or locked against changes.
 */
public enum WindowStatus
{
  NORMAL, LOCKED
}
