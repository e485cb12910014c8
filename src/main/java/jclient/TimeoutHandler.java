package jclient;

/**
 * Told when a wait timed out (TimeoutRunnable, under the program's lock).
 */
interface TimeoutHandler
{
  void onTimeout();
}
