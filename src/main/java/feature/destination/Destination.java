/*
 * Holds one routing destination as a fixed value: a code, a type, display names, a prefix, a
 * suffix and a description, all set once in the constructor.
 */
package feature.destination;

/**
 * A place orders are routed to: a market maker, an exchange, a clearing entry, a user's book.
 */
public class Destination
{
  private final String m_code;
  private final DestinationType m_type;
  private final String m_name;
  private final String m_exchangeName;
  private final String m_prefix;
  private final String m_suffix;
  private final String m_description;

  public Destination(String code, DestinationType type, String name, String exchangeName, String prefix, String suffix, String description) {
    m_code = code;
    m_type = type;
    m_name = name;
    m_exchangeName = exchangeName;
    // A null prefix or suffix is stored as an empty string, so getPrefix and getSuffix never
    // return null and can be joined to a name as they are.
    m_prefix = prefix == null ? "" : prefix;
    m_suffix = suffix == null ? "" : suffix;
    m_description = description;
  }

  public String getCode() { return m_code; }

  public DestinationType getType() { return m_type; }

  public String getName() { return m_name; }

  public String getExchangeName() { return m_exchangeName; }

  public String getPrefix() { return m_prefix; }

  public String getSuffix() { return m_suffix; }

  public String getDescription() { return m_description; }
}
