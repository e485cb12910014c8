package feature.customerpanel;

import jfix.FieldSet;

/**
 * The amount of the long positions of a kind of contract.
 */
public class LongComputedItem extends AmountItem
{
  LongComputedItem() {}

  public LongComputedItem(FieldSet kind)
  {
    super(kind);
  }

  protected boolean counts(double size) { return size > 0; }

  protected AmountTag getTag() { return new LongAmountTag(getKind()); }
}
