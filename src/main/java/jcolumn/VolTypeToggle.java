package jcolumn;

/**
 * A column that shows volatility annualized (first type) or daily (second type).
 */
public interface VolTypeToggle
{
  void useFirstVolType();

  void useSecondVolType();

  boolean isAnnualized();
}
