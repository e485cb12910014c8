/*
 * Delivers onVisible to one listener; WelcomeListeners.notifyVisible posts it to the event
 * dispatch thread.
 */
package feature.welcome;

class VisibleNotifier
  implements Runnable
{
  final WelcomeListeners owner;
  final VisibilityListener listener;

  VisibleNotifier(WelcomeListeners owner, VisibilityListener listener)
  {
    this.owner = owner;
    this.listener = listener;
  }

  public void run()
  {
    this.listener.onVisible();
  }
}
