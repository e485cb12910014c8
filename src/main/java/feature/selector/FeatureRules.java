package feature.selector;

import jclient.ClientConfig;

/**
 * The feature rules of the session (created when it starts).
 */
public class FeatureRules
{
  private final ClientConfig m_client;

  public FeatureRules(ClientConfig client)
  {
    m_client = client;
  }

  public ClientConfig getClient() { return m_client; }
}
