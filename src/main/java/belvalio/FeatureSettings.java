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


  // the feature selector's state
  private feature.selector.ArFeatures m_disabledFeatures = new feature.selector.ArFeatures();
  private feature.selector.ArFeatureUsage m_featureUsage = new feature.selector.ArFeatureUsage();
  // set to switch the penny feature on at the next start
  private boolean m_enablePennies;
  private long m_lastSession;

  /** The keys of the features the user switched off. */
  public feature.selector.ArFeatures getDisabledFeatures() { return m_disabledFeatures; }

  /** The features the user switched on by using them. */
  public feature.selector.ArFeatureUsage getFeatureUsage() { return m_featureUsage; }

  /** Whether the penny feature is to be switched on at the next start. */
  public boolean m() { return m_enablePennies; }

  public void h(boolean enable) { m_enablePennies = enable; }

  /** When the last session started (ms since 1970). */
  public long b() { return m_lastSession; }

  public void setLastSession(long time) { m_lastSession = time; }
}
