package jfix;

import jconnection.service.ServiceInfo;

/**
 * A message received on a service connection, with the service it came from.
 */
public class FarmMessage extends FixMessage
{
  private final ServiceInfo m_info;

  public FarmMessage(ServiceInfo info, FixMessage message)
  {
    super(message);
    m_info = info;
  }

  public ServiceInfo getInfo() { return m_info; }

  public String getServiceName() { return m_info.getName(); }
}
