package feature.customerpanel;

import java.util.ArrayList;
import java.util.List;

import feature.selector.FeatureListener;
import feature.selector.TextPainter;

import trader.configuration.data.TraderConfig;

/**
 * Shows the customer panel in the configurations that asked for it while its feature was off, once
 * the feature is on; when it goes off the panels hide.
 */
class ConfigHandler implements FeatureListener
{
  final CustomerPanelController owner;
  private final List<TraderConfig> m_pending = new ArrayList<TraderConfig>();

  ConfigHandler(CustomerPanelController controller, ConstructorMarker marker)
  {
    owner = controller;
  }

  public void handleEvent(TextPainter event)
  {
    boolean on = event.b().g();
    if (on)
    {
      synchronized (m_pending)
      {
        for (TraderConfig config : m_pending)
          config.k(true);
        m_pending.clear();
      }
    }
    for (Object panel : CustomerPanelController.panelsOf(owner))
      ((CustomerPanel)panel).setVisible(on);
  }

  /** The configuration waits for the feature. */
  static void a(ConfigHandler handler, TraderConfig config)
  {
    synchronized (handler.m_pending)
    {
      handler.m_pending.add(config);
    }
  }
}
