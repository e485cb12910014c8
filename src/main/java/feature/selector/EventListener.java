package feature.selector;

/**
 * Is told when a feature is switched on or off.
 */
public interface EventListener
{
  void onFeatureChanged(SelectorKey key, boolean enabled);
}
