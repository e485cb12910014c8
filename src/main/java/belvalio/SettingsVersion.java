package belvalio;

import jxmlable.DontObfuscate;

/**
 * The version of the settings: the release number of the program that wrote them and a minor
 * number. Settings keep the version that wrote them, so a newer program knows what to migrate.
 */
public class SettingsVersion implements DontObfuscate
{
  // the settings version of this program
  private static final SettingsVersion CURRENT = new SettingsVersion(918, 0);

  private int m_number;
  private int m_minor;

  protected SettingsVersion() {}

  public SettingsVersion(int number, int minor)
  {
    m_number = number;
    m_minor = minor;
  }

  public int getNumber() { return m_number; }

  /** Negative when this version is older than the other, 0 when equal, positive when newer. */
  public int a(SettingsVersion other)
  {
    return m_number != other.m_number ? Integer.compare(m_number, other.m_number) : Integer.compare(m_minor, other.m_minor);
  }

  /** The settings version of this program: settings it writes need no migration. */
  public static SettingsVersion f() { return CURRENT; }

  public boolean equals(Object o)
  {
    return o instanceof SettingsVersion && a((SettingsVersion)o) == 0;
  }

  public int hashCode() { return m_number * 31 + m_minor; }

  public String toString() { return m_number + "." + m_minor; }
}
