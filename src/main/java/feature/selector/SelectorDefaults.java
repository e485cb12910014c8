package feature.selector;

/**
 * The features that windows select when they open.
 */
public class SelectorDefaults
{
  public static final SelectorKey GREEK_PORTFOLIO = new SelectorKey("GREEK_PORTFOLIO");
}
