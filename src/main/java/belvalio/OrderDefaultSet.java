package belvalio;

import java.util.ArrayList;
import java.util.List;

import jxmlable.DontObfuscate;

/**
 * The user's named order defaults.
 */
public class OrderDefaultSet implements DontObfuscate
{
  private List<OrderDefault> m_defaults = new ArrayList<OrderDefault>();

  public List<OrderDefault> getDefaults() { return m_defaults; }

  /** The root link, through which the defaults are found by category and name. */
  public OrderDefaultLink getLink() { return new OrderDefaultLink(this, null); }


  /** The defaults that serve every contract (empty category); null when the user has none. */
  public OrderDefault getValue()
  {
    for (OrderDefault d : m_defaults)
      if (d.getCategory() == null || d.getCategory().length() == 0)
        return d;
    return null;
  }
}
