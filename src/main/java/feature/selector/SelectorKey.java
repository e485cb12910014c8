package feature.selector;

/**
 * The key of a selectable feature.
 */
public class SelectorKey
{
  public static final SelectorKey WORKSPACE_BUTTONS = new SelectorKey("WORKSPACE_BUTTONS");

  private final String m_name;

  public SelectorKey(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_name;
  }


  /** Whether the portfolio groups its positions by model or account. */
  public static final SelectorKey PORTFOLIO_GROUPING = new SelectorKey("PORTFOLIO_GROUPING");
}
