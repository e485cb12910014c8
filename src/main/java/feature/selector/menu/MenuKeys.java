package feature.selector.menu;

/**
 * Client property keys of the menus the feature selector works with.
 */
public class MenuKeys
{
  /** Marks a menu whose items the feature selector may hide (their selector ids). */
  public static final String SELECTOR_MENU = "selectorMenu";

  /** The client property that holds an item's selector id. */
  public static final String SELECTOR_ID = "selectorId";
}
