package trader.common.tag;

/**
 * A tag for titles, menus and labels.
 */
public class HeaderTag extends Tag
{
  public HeaderTag(String key) { super(key); }

  /** A menu titled by this tag. */
  public veldaren.FundamentalsMenu createMenu() { return new veldaren.FundamentalsMenu(this); }
}
