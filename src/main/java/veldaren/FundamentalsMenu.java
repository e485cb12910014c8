package veldaren;

import trader.common.tag.Tag;

/**
 * A menu of a window's own menu bar, titled by its tag.
 */
public class FundamentalsMenu extends TagMenu
{
  public FundamentalsMenu(Tag tag)
  {
    super(tag);
  }
}
