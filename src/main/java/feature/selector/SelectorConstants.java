package feature.selector;

/**
 * Keys of the feature selector.
 */
public class SelectorConstants
{
  /** The key under which a handler hears every feature. */
  public static final String DEFAULT_KEY = "";
}
