package jfix;

/**
 * A change of the session's permissions that the server sent.
 */
public class PermissionsUpdate
{
  private final boolean m_scannerAllowed;

  public PermissionsUpdate(boolean scannerAllowed) { m_scannerAllowed = scannerAllowed; }

  public boolean isScannerAllowed() { return m_scannerAllowed; }
}
