package jauthentication;

import jfix.FixMessage;

/**
 * A message that authenticates a connection of one service to the server.
 */
public class AuthenticationMessage extends FixMessage
{
  private final String m_serviceName;

  public AuthenticationMessage(String type, String serviceName)
  {
    super(type);
    m_serviceName = serviceName;
  }

  /** The service whose connection the message authenticates. */
  public String getServiceName() { return m_serviceName; }
}
