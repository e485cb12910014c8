package jclient;

/**
 * An item of a monitor: a position line that hotkeys and mouse gestures act on.
 */
public interface MonitorItem
{
  boolean isActive();

  /** The contract of the position. */
  Record getPosition();
}
