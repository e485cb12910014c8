package jclient;

/**
 * Where an order was routed: the destination's code and the kind of entity it is (as the server
 * codes it, see OrderRoutedEntityType).
 */
public class Routing
{
  private volatile String m_destinationCode;
  private volatile int m_entityType;

  public String getDestinationCode() { return m_destinationCode; }

  public int getEntityType() { return m_entityType; }

  public void set(String destinationCode, int entityType) {
    m_destinationCode = destinationCode;
    m_entityType = entityType;
  }
}
