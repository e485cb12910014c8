package feature.selector;

import jclient.ClientConfig;

/**
 * Tells whether a feature route may be taken: no route always may, another while its feature is
 * switched on in the selector settings.
 */
public class RouteChecker
{
  public boolean isAllowed(SelectorRoute route)
  {
    return route == null || route == SelectorDefaults.NONE || ClientConfig.getInstance().getSelectorSettings().isEnabled(route);
  }
}
