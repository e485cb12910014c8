package feature.customerpanel;

import jfix.FieldSet;

/**
 * The amount of the short positions of a kind of contract.
 */
public class ShortComputedItem extends AmountItem
{
  ShortComputedItem() {}

  public ShortComputedItem(FieldSet kind)
  {
    super(kind);
  }

  protected boolean counts(double size) { return size < 0; }

  protected AmountTag getTag() { return new ShortAmountTag(getKind()); }
}
