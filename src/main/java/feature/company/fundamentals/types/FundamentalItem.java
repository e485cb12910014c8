package feature.company.fundamentals.types;

/**
 * Something the fundamentals selector offers: a section type or one of its fields.
 */
public interface FundamentalItem
{
  FieldGroup getGroup();
}
