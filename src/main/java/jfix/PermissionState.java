package jfix;

/**
 * The state the server gives a feature in a session: prohibited, allowed (the user may switch it
 * on), or enabled (on).
 */
public class PermissionState
{
  public static final PermissionState PROHIBITED = new PermissionState("PROHIBITED");
  public static final PermissionState ALLOWED = new PermissionState("ALLOWED");
  public static final PermissionState ENABLED = new PermissionState("ENABLED");

  private final String m_name;

  private PermissionState(String name)
  {
    m_name = name;
  }

  /** Prohibited. */
  public boolean c() { return this == PROHIBITED; }

  /** Allowed. */
  public boolean d() { return this == ALLOWED; }

  /** Enabled. */
  public boolean e() { return this == ENABLED; }

  /** The state of the name; null for an unknown name. */
  public static PermissionState parse(String name)
  {
    for (PermissionState s : new PermissionState[] { PROHIBITED, ALLOWED, ENABLED })
      if (s.m_name.equals(name))
        return s;
    return null;
  }

  public String toString() { return m_name; }
}
