package optionmodel.order;

/**
 * A pricing model of index values by futures: its name, its key, and the parameters the server
 * computes it with.
 */
public class OrderModel
{
  private final String m_name;
  private final String m_key;
  private final String m_params;

  public OrderModel(String name, String key, String params) {
    m_name = name;
    m_key = key;
    m_params = params;
  }

  public String getName() { return m_name; }

  public String getKey() { return m_key; }

  public String getParams() { return m_params; }
}
