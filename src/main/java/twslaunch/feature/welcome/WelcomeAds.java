package twslaunch.feature.welcome;

import jclient.ClientConfig;
import jclient.TradingApp;

/**
 * The splash ads of the welcome: their state (in the settings) and the address of the ad images
 * service (the application settings' AdImages; none when unset).
 */
public class WelcomeAds
{
  public static AdState getState() { return ClientConfig.getInstance().getSettings().getAdState(); }

  public static String getImageLocation() { return TradingApp.getInstance().getSettings().getValue("AdImages"); }
}
