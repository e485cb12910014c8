package trader.common;

/**
 * The icon that a tab shows in the tab strip.
 */
public class TabIcon extends IconSet implements ModuleType
{
  public TabIcon(String name)
  {
    super(name);
  }
}
