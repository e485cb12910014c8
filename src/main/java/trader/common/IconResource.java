package trader.common;

/**
 * An icon of the program's resources (IconSet: "/icons/NAME.png").
 */
public class IconResource extends IconSet implements SecurityInfo
{
  public IconResource(String name)
  {
    super(name);
  }
}
