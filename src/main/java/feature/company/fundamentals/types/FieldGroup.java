package feature.company.fundamentals.types;

/**
 * The group of a fundamentals field: MAIN fields pick what a section shows (a statement, an
 * estimate), DETAIL fields pick a line of it.
 */
public enum FieldGroup
{
  MAIN, DETAIL
}
