package feature.company.fundamentals.logic;

import feature.company.fundamentals.types.FieldGroup;
import feature.company.fundamentals.types.FundamentalItem;
import feature.company.fundamentals.types.FundamentalType;
import feature.company.fundamentals.types.ItemRegistry;

/**
 * What the selector picked: a section type, and of its fields a MAIN one (a statement) and a
 * DETAIL one (a line).
 */
public class FieldSelection
{
  private final FundamentalsModel m_model;
  private FundamentalType m_type;
  private FundamentalItem m_main;
  private FundamentalItem m_detail;

  FieldSelection(FundamentalsModel model)
  {
    m_model = model;
  }

  /** Selects a section type of the registry (which clears the fields when it is another) or a field. */
  public void select(ItemRegistry registry, FundamentalItem item)
  {
    if (item == null)
      return;
    if (registry.contains(item)) {
      if (item == m_type)
        return;
      m_type = (FundamentalType)item;
      m_main = m_detail = null;
    } else if (item.getGroup() == FieldGroup.MAIN) {
      m_main = item;
    } else {
      m_detail = item;
    }
    m_model.fire(StateEvent.SELECTION_CHANGED);
  }

  public FundamentalType getType() { return m_type; }

  public FundamentalItem getMainField() { return m_main; }

  public FundamentalItem getDetailField() { return m_detail; }

  void clear()
  {
    m_type = null;
    m_main = m_detail = null;
  }
}
