package feature.selector;

/**
 * Told when a feature is switched on or off.
 */
public interface SettingsListener
{
  void onSettingChanged(SelectorKey key, boolean enabled);
}
