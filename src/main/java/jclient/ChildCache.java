package jclient;

/**
 * The cache of child contracts (the records that depend on an underlying), filled once from the
 * server. Until it is loaded the market-data lines report their first unload-tick record.
 */
public class ChildCache
{
  private static final ChildCache s_instance = new ChildCache();

  private volatile boolean m_loaded;

  public static ChildCache getInstance() { return s_instance; }

  public boolean isLoaded() { return m_loaded; }

  public void setLoaded(boolean loaded) { m_loaded = loaded; }
}
