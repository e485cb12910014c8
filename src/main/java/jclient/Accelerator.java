package jclient;

/**
 * A hotkey binding: the trigger (key stroke or gesture) that runs it.
 */
public interface Accelerator
{
  Object getTrigger();
}
