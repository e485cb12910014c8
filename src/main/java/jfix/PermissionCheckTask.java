package jfix;

/**
 * The market data permission entry of an exchange: its permission code and name.
 */
public class PermissionCheckTask
{
  private final String m_exchange;
  private volatile String m_permissionCode;
  private volatile String m_permissionName;

  public PermissionCheckTask(String exchange)
  {
    m_exchange = exchange;
    m_permissionCode = exchange;
    m_permissionName = exchange;
  }

  public String getExchange() { return m_exchange; }

  public void setPermissionCode(String code) { m_permissionCode = code; }

  public void setPermissionName(String name) { m_permissionName = name; }

}
