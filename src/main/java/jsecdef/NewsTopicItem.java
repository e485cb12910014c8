package jsecdef;

/**
 * One topic of a topic answer: its code, names, the contract symbol and id, and the entry type.
 */
public class NewsTopicItem
{
  private final String m_code;
  private final String m_name;
  private final String m_description;
  private final String m_symbol;
  private final int m_type;
  private final int m_conid;

  public NewsTopicItem(String code, String name, String description, String symbol, int type, int conid)
  {
    m_code = code;
    m_name = name;
    m_description = description;
    m_symbol = symbol;
    m_type = type;
    m_conid = conid;
  }

  public String getCode() { return m_code; }

  public String getTopicCode() { return m_code; }

  public String getName() { return m_name; }

  public String getDescription() { return m_description; }

  public String getSymbol() { return m_symbol; }

  /** The entry type of a matrix row built from this topic. */
  public int getType() { return m_type; }

  public int getConid() { return m_conid; }

  public String toString() { return m_code + ":" + m_symbol; }

  /** The topic's key: its code. */
  public String getKey() { return m_code; }


  /** The topic's group (its description), under the short name the customer panel sorts by. */
  public String p() { return m_description; }

  /** The topic's code (getCode), under its short name. */
  public String f() { return m_code; }
}
