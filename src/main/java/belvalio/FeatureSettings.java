package belvalio;

import feature.fx.FxConfig;

import jxmlable.DontObfuscate;

/**
 * The settings of the program's features.
 */
public class FeatureSettings implements DontObfuscate
{
  private FxConfig m_fxConfig = new FxConfig();

  public FxConfig getFxConfig() { return m_fxConfig; }
}
