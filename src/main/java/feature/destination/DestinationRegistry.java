package feature.destination;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The known destinations, by code and type.
 */
public class DestinationRegistry
{
  private final Map<String, Destination> m_destinations = new ConcurrentHashMap<String, Destination>();

  public void register(Destination destination) { m_destinations.put(key(destination.getCode(), destination.getType()), destination); }

  /** The destination of the code and type; null when it is not known. */
  public Destination find(String code, DestinationType type) { return code == null ? null : m_destinations.get(key(code, type)); }

  private static String key(String code, DestinationType type) { return type + ":" + code; }


  /** The known destinations. */
  public java.util.Collection<Destination> getAll() { return m_destinations.values(); }
}
