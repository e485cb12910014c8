package feature.selector;

import jclient.ClientConfig;

/**
 * The feature settings of the session (created when it starts).
 */
public class FeatureSettings
{
  private final ClientConfig m_client;

  public FeatureSettings(ClientConfig client)
  {
    m_client = client;
  }

  public ClientConfig getClient() { return m_client; }
}
