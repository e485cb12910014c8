package trader.common;

/**
 * An icon of the program's resources (IconSet: "/icons/NAME.png").
 */
public class IconResource extends IconSet
{
  public IconResource(String name)
  {
    super(name);
  }
}
