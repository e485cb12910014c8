package feature.company.fundamentals.logic;

import feature.selector.EventListener;
import feature.selector.SelectorKey;

/**
 * Offers the sections of a fundamentals header again when a feature is switched on or off.
 */
class ContainerEventListener implements EventListener
{
  final FundamentalsContainer container;

  ContainerEventListener(FundamentalsContainer container)
  {
    this.container = container;
  }

  public void onFeatureChanged(SelectorKey key, boolean enabled)
  {
    jutils.StringUtils.invokeLater(() -> FundamentalsSelectorPanel.reload(container.getSelectorPanel()));
  }
}
