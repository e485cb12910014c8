/*
 * Delivers onReady to one listener; WelcomeListeners posts it with invokeLater.
 */
package feature.welcome;

class ReadyNotifier
  implements Runnable
{
  final WelcomeListeners owner;
  final ReadyListener listener;

  ReadyNotifier(WelcomeListeners owner, ReadyListener listener)
  {
    this.owner = owner;
    this.listener = listener;
  }

  public void run()
  {
    this.listener.onReady();
  }
}
