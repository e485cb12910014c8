package belvalio;

/**
 * A settings version as the window settings name it.
 */
public class WindowsSettingsVersion extends SettingsVersion
{
  public WindowsSettingsVersion(int number, int minor)
  {
    super(number, minor);
  }
}
