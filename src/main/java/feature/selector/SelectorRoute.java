package feature.selector;

/**
 * The route to a feature of the feature selector: the key under which using it switches it on.
 */
public class SelectorRoute extends SelectorKey
{
  public SelectorRoute(String name)
  {
    super(name);
  }


  /** The route's key (getName). */
  public String b() { return getName(); }
}
