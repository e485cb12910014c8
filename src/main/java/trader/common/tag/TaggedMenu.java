package trader.common.tag;

/**
 * A menu labelled by a tag (the tag menus of this package's users).
 */
public class TaggedMenu extends veldaren.TagMenu
{
  public TaggedMenu(Tag tag)
  {
    super(tag);
  }
}
