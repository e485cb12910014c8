package feature.selector;

/**
 * The registration of a listener of every feature change.
 */
class GlobalListenerHandle extends ListenerHandle
{
  GlobalListenerHandle(FeatureManager manager, FeatureListener listener)
  {
    super(manager, listener);
  }
}
