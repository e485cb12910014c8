package feature.selector;

import jclient.ClientConfig;

/**
 * Tells the session's menus that features were switched, so that they follow.
 */
public class FeatureNotifier
{
  private final ClientConfig m_client;

  public FeatureNotifier(ClientConfig client)
  {
    m_client = client;
  }

  public void c()
  {
    m_client.getSelectorManager().updateMenus();
    m_client.getFeatureManager().getSelector().refreshMenus(m_client);
  }
}
