package jcolumn;

/**
 * A column that shows its values as absolute changes or as percentages.
 */
public interface PercentToggle
{
  void enablePercentMode();

  void disablePercentMode();

  boolean isPercentDisplayed();
}
