package feature.welcome;

/**
 * Called on the event thread once the client is ready, at most once per registration.
 */
public interface ReadyListener
{
  void onReady();
}
