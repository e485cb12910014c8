package veldaren;

import trader.common.tag.Tag;

/**
 * A menu labelled by a tag.
 */
public class LabelMenu extends TagMenu
{
  public LabelMenu(Tag tag)
  {
    super(tag);
  }
}
