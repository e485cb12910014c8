package trader.common.tag;

/**
 * Tags of default texts.
 */
public class TagKeys
{
  public static final Tag DEFAULT_TITLE = new Tag("DEFAULT_TITLE");
}
