package feature.ui;

/**
 * A tip style that can be switched on and off.
 */
public interface FlagProvider extends TipStyle
{
  boolean isEnabled();

  void setEnabled(boolean enabled);
}
