package feature.selector;

/**
 * Routes of features that windows register for (keys of their own, apart from the selector's
 * defaults).
 */
public class FeatureKeys
{
  /** The customer panel. */
  public static final SelectorRoute Kc = new SelectorRoute("FeatureKeys.Kc");
  /** The amounts of the customer panel's popup. */
  public static final SelectorRoute ac = new SelectorRoute("FeatureKeys.ac");
}
