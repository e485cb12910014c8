package feature.company.fundamentals.types;

/**
 * A section of the fundamentals window (overview, statements, estimates).
 */
public interface FundamentalType extends FundamentalItem
{
  /** The section types, in the order the selector offers them. */
  ItemRegistry registry = new ItemRegistry(FundamentalsType.values());

  /** The section whose fields come in two groups: the statements and their lines. */
  FundamentalType GROUPED = FundamentalsType.STATEMENTS;

  /** Whether the section offers fields to pick. */
  boolean isMultiField();
}
