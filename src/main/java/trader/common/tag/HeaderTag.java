package trader.common.tag;

/**
 * A tag for titles, menus and labels.
 */
public class HeaderTag extends Tag
{
  public HeaderTag(String key) { super(key); }
}
