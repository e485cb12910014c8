package belvalio.event;

/**
 * Told when the settings have changed.
 */
public interface SettingsListener
{
  void onSettingsChanged();
}
