package feature.selector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jclient.ClientConfig;

/**
 * Lets the feature manager store its state when the settings are about to be saved.
 */
class ConfigurationListener implements PropertyChangeListener
{
  private final FeatureManager m_manager;

  ConfigurationListener(FeatureManager manager)
  {
    m_manager = manager;
  }

  public void propertyChange(PropertyChangeEvent event)
  {
    if (ClientConfig.SAVING_SETTINGS.equals(event.getPropertyName()))
      m_manager.onConfigurationSave();
  }
}
