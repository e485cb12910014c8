package jconnection.service;

/**
 * The service of a connection: its name, and whether it may only be reached natively (never
 * through the connection manager).
 */
public class ServiceInfo
{
  private final String m_name;
  private final boolean m_nativeOnly;

  public ServiceInfo(String name)
  {
    this(name, false);
  }

  public ServiceInfo(String name, boolean nativeOnly)
  {
    m_name = name != null ? name : "";
    m_nativeOnly = nativeOnly;
  }

  public String getName() { return m_name; }

  public boolean isNativeOnly() { return m_nativeOnly; }

  public boolean equals(Object o) { return o instanceof ServiceInfo && ((ServiceInfo)o).m_name.equals(m_name); }

  public int hashCode() { return m_name.hashCode(); }

  public String toString() { return m_name; }
}
