package feature.selector;

import jclient.ClientConfig;

/**
 * Keeps the user's feature choices in the settings as they change: the keys of the features
 * switched off, and the features new users get off that the user switched on (their usage). The
 * program's listeners of features switched on and off are told too.
 */
class ManagerChangeListener implements FeatureListener
{
  private final FeatureManager m_manager;

  ManagerChangeListener(FeatureManager manager)
  {
    m_manager = manager;
  }

  public void handleEvent(TextPainter event)
  {
    Feature feature = event.b();
    ClientConfig client = m_manager.getClient();
    ArFeatures disabled = client.f().v();
    ArFeatureUsage usage = client.f().w();
    boolean on = feature.o();
    if (on)
      disabled.remove(feature.b());
    else if (!disabled.contains(feature.b()))
      disabled.add(feature.b());
    FeatureUsage used = usage.find(feature.b());
    if (on && !feature.getDefault() && used == null)
      usage.add(new FeatureUsage(feature.b(), System.currentTimeMillis()));
    else if (!on && used != null)
      usage.remove(used);
    client.getSelectorEvents().fire(feature.f(), feature.g());
  }
}
