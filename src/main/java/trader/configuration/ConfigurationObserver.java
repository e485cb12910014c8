package trader.configuration;

/**
 * A listener of a configuration section, told by name that the section changed.
 */
public interface ConfigurationObserver extends NewsConfig
{
  void onConfigurationChanged();

  default void h() { onConfigurationChanged(); }
}
