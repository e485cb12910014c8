package feature.selector;

import jclient.ClientConfig;

/**
 * Tells whether a feature route may be taken: no route always may, another while its feature is
 * on in the feature selector's engine.
 */
public class RouteChecker
{
  public boolean isAllowed(SelectorRoute route)
  {
    return route == null || route == SelectorDefaults.NONE || ClientConfig.getInstance().getFeatureManager().isRouteEnabled(route);
  }
}
