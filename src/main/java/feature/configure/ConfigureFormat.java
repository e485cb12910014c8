package feature.configure;

/**
 * Formats names of configurations (profiles) for display.
 */
public class ConfigureFormat
{
  /** The name without folder and ".xml" ending, trimmed: "/s/Trading.xml" shows as "Trading". */
  public static String format(String name)
  {
    if (name == null)
      return "";
    String s = name.trim();
    s = s.substring(Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\')) + 1);
    if (s.toLowerCase().endsWith(".xml"))
      s = s.substring(0, s.length() - 4);
    return s.trim();
  }
}
