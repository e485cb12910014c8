package jclient;

/**
 * The user's permissions.
 */
public class Permissions
{
  /** Market data is permitted for the records whose entitlements are granted. */
  public static class MarketDataPermissions
  {
    public boolean isPermitted(Record r) { return !Record.isNull(r) && r.getEntitlements().isGranted(); }
  }

  private final MarketDataPermissions m_marketData = new MarketDataPermissions();

  public MarketDataPermissions getMarketDataPermissions() { return m_marketData; }

  /** Trading actions are allowed unless the session is read-only. */
  public boolean allowsTradingAction() { return !ClientConfig.getInstance().isReadOnly(); }

  // whether the user may use the market scanner; set at log-in
  private volatile boolean m_scannerAllowed;

  public boolean isScannerAllowed() { return m_scannerAllowed; }

  public void setScannerAllowed(boolean allowed) { m_scannerAllowed = allowed; }
}
