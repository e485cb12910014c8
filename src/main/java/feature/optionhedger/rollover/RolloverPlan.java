package feature.optionhedger.rollover;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a holding to roll over to later expiries.
 */
public class RolloverPlan
{
  private final List m_items = new ArrayList();

  public void setItems(List items)
  {
    m_items.clear();
    m_items.addAll(items);
  }

  public List getItems() { return new ArrayList(m_items); }
}
