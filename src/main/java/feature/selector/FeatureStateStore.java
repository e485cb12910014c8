package feature.selector;

import jclient.ClientConfig;

/**
 * The store of the session's feature states (created when it starts).
 */
public class FeatureStateStore
{
  private final ClientConfig m_client;

  public FeatureStateStore(ClientConfig client)
  {
    m_client = client;
  }

  public ClientConfig getClient() { return m_client; }
}
