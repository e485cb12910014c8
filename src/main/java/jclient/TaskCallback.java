package jclient;

/**
 * Told when a task has finished.
 */
public interface TaskCallback
{
  void onComplete();
}
