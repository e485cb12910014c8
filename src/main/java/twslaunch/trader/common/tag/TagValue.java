package twslaunch.trader.common.tag;

/**
 * A value that can stand in a tag's format arguments: it gives its display text.
 */
public interface TagValue
{
  String getText();
}
