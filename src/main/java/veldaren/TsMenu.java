package veldaren;

import trader.common.tag.Tag;

/**
 * A menu of a menu bar, titled by its tag.
 */
public class TsMenu extends TagMenu
{
  public TsMenu(Tag tag)
  {
    super(tag);
  }
}
