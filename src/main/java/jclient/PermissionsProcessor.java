package jclient;

import jfix.PermissionsUpdate;

/**
 * Applies the server's permission updates to the session's permissions.
 */
public class PermissionsProcessor
{
  private final Permissions m_permissions;

  PermissionsProcessor(Permissions permissions) { m_permissions = permissions; }

  public void apply(PermissionsUpdate update) { m_permissions.setScannerAllowed(update.isScannerAllowed()); }
}
