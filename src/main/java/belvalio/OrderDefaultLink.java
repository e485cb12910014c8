package belvalio;

import jutils.StringUtils;

/**
 * A link into the order default set: the root link finds the links of the defaults, and a
 * found link gives its default.
 */
public class OrderDefaultLink
{
  private final OrderDefaultSet m_set;
  private final OrderDefault m_default;

  OrderDefaultLink(OrderDefaultSet set, OrderDefault orderDefault) {
    m_set = set;
    m_default = orderDefault;
  }

  /** The link of the default with the category and name; null when there is none. */
  public OrderDefaultLink find(String category, String name) {
    for (OrderDefault od : m_set.getDefaults()) {
      if (StringUtils.notNull(od.getCategory()).equals(StringUtils.notNull(category))
        && StringUtils.notNull(od.getName()).equals(StringUtils.notNull(name))) {
        return new OrderDefaultLink(m_set, od);
      }
    }
    return null;
  }

  public OrderDefault getOrderDefault() { return m_default; }

  /** "Day (STK)", or the name alone for a default of every category. */
  public static String toDisplayString(OrderDefault od) {
    if (od == null) {
      return "";
    }
    return StringUtils.isEmpty(od.getCategory()) ? StringUtils.notNull(od.getName())
      : StringUtils.notNull(od.getName()) + " (" + od.getCategory() + ")";
  }
}
