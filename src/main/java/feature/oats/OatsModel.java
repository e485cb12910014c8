package feature.oats;

/**
 * The order audit trail of the session, a feature the program does not have yet.
 */
public class OatsModel
{
  private final jclient.ClientConfig m_config;

  public OatsModel(jclient.ClientConfig config)
  {
    m_config = config;
  }

  public jclient.ClientConfig getConfig() { return m_config; }
}
