package jconnection.service;

/**
 * Asks a server-entry source for the key of a connection serving a service type.
 */
public class ServerQuery
{
  public ServerQuery(String key, ServiceType type)
  {
  }
}
