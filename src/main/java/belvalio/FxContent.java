package belvalio;

import jclient.ClientConfig;

import feature.fx.FxConfig;
import feature.fx.FxTrader;

import trader.tab.TabWindow;

/**
 * The saved state of the FX trader's page: the FX settings it opened with.
 */
public class FxContent extends AbstractContent
{
  private FxConfig m_config;

  public FxContent() {}

  public FxContent(FxConfig config)
  {
    m_config = config;
  }

  public static FxContent fromConfig(FxConfig config)
  {
    return new FxContent(config);
  }

  public FxConfig getConfig() { return m_config; }

  /** Opens the FX trader in the window. */
  @Override
  public void restore(ClientConfig config, TabWindow window)
  {
    new FxTrader(null, window, this);
  }
}
