package belvalio;

import jxmlable.DontObfuscate;

/**
 * A named set of order defaults for a category of contracts ("STK"); an empty category serves
 * every contract.
 */
public class OrderDefault implements DontObfuscate
{
  private String m_category;
  private String m_name;

  public OrderDefault(String category, String name) {
    m_category = category;
    m_name = name;
  }

  public String getCategory() { return m_category; }

  public String getName() { return m_name; }
}
