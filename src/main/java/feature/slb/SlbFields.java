package feature.slb;

import jfix.FieldSet;

/**
 * The field sets of securities lending.
 */
public class SlbFields
{
  /** The securities lending records. */
  public static final FieldSet b = FieldSet.SLB;
}
