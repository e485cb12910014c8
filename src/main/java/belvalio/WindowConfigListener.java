package belvalio;

/**
 * Told when a window configuration starts to load its deferred content.
 */
public interface WindowConfigListener
{
  void onLoad(WindowConfiguration config);
}
