package feature.selector;

/**
 * The registration of a listener of one route's changes.
 */
class RouteListenerHandle extends ListenerHandle
{
  RouteListenerHandle(FeatureManager manager, FeatureListener listener)
  {
    super(manager, listener);
  }
}
