/*
 * Builds the list of fields the selector offers for one section item, read from the model's data
 * for that section. The list comes back empty when the item is not a multi-field FundamentalsType
 * or when that section's data has not arrived yet.
 */
package feature.company.fundamentals.logic;

import java.util.ArrayList;
import java.util.List;

import feature.company.fundamentals.FundamentalsData;
import feature.company.fundamentals.types.FieldGroup;
import feature.company.fundamentals.types.FundamentalField;
import feature.company.fundamentals.types.FundamentalItem;
import feature.company.fundamentals.types.FundamentalsType;

/**
 * The fields a section offers for the model's data: for the statements each statement (MAIN) and
 * each of their lines (DETAIL), for the overview and the estimates their lines (MAIN).
 */
class SelectionListProvider
{
  private final FundamentalsModel m_model;
  private final FundamentalItem m_item;

  SelectionListProvider(FundamentalsModel model, FundamentalItem item)
  {
    m_model = model;
    m_item = item;
  }

  List<FundamentalItem> createList()
  {
    List<FundamentalItem> fields = new ArrayList<FundamentalItem>();
    // Fields and single-field types offer nothing, and the cast to FundamentalsType below depends
    // on this check.
    if (!(m_item instanceof FundamentalsType) || !((FundamentalsType)m_item).isMultiField())
      return fields;
    FundamentalsData data = m_model.getData((FundamentalsType)m_item);
    if (data == null)
      return fields;
    if (m_item == FundamentalsType.STATEMENTS) {
      // Null sections are left out of the MAIN entries.
      for (String section : data.getSections())
        if (section != null)
          fields.add(new FundamentalField(section, FieldGroup.MAIN));
      // All statements come first, then every line of every section as DETAIL, in section order,
      // so a line name found in two sections is added twice.
      for (String section : data.getSections())
        for (String item : data.getItems(section))
          fields.add(new FundamentalField(item, FieldGroup.DETAIL));
    } else {
      // Sections other than the statements keep their lines under the null section.
      for (String item : data.getItems(null))
        fields.add(new FundamentalField(item, FieldGroup.MAIN));
    }
    return fields;
  }
}
