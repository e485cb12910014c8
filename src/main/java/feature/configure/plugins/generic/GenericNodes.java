package feature.configure.plugins.generic;

import feature.configure.ConfigNode;

/**
 * The nodes of the preferences tree that every configuration has.
 */
public class GenericNodes
{
  /** The feature selector: which features of the program are on. */
  public static final ConfigNode featureNode = new ConfigNode("Features");


  // the feature node opens the feature selector
  static
  {
    featureNode.setOpener(() -> feature.selector.SettingsDialog.open(jclient.ClientConfig.getInstance(), jclient.ClientConfig.getMainFrame()));
  }
}
