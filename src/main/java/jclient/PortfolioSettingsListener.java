package jclient;

import feature.selector.SelectorKey;
import feature.selector.SettingsListener;

/**
 * Portfolio grouping was switched: the header shows its combos (or not) and the page that follows.
 */
class PortfolioSettingsListener implements SettingsListener
{
  final PortfolioViewPanel owner;

  PortfolioSettingsListener(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void onSettingChanged(SelectorKey key, boolean enabled)
  {
    if (key == SelectorKey.PORTFOLIO_GROUPING && !PortfolioViewPanel.isDisposedOf(owner))
      jutils.StringUtils.runOnEventThread(() -> {
        PortfolioViewPanel.rebuildLayoutOf(owner);
        PortfolioViewPanel.refreshPageOf(owner);
      });
  }
}
