package jclient;

/**
 * A row of contract data.
 */
public interface ECRow
{
  /** Whether the row's cells may be tinted for delayed and frozen data. */
  enum RowColoringRule { DELAYED_FROZEN_BG_ALLOWED }
}
